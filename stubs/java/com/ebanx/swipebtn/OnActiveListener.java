/*
 * Stand-in for com.ebanx.swipebtn.OnActiveListener of the swipe-button library (com.ebanx:swipe-button),
 * which no registry serves here: called once when the user has swiped the button to its end.
 */
package com.ebanx.swipebtn;

public interface OnActiveListener {
    void onActive();
}
