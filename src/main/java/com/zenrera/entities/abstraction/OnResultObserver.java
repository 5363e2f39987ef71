/*
 * Callback that receives a FidelResult when one becomes available.
 */
package com.zenrera.entities.abstraction;

import com.zenrera.entities.FidelResult;

public interface OnResultObserver {
    void onResultAvailable(FidelResult result);
}
