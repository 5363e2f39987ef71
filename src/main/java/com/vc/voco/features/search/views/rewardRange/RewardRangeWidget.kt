/*
 * A FrameLayout that inflates its layout at construction and exposes the binding for callers.
 */
package com.vc.voco.features.search.views.rewardRange

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vc.voco.databinding.WidgetRewardRangeBinding

class RewardRangeWidget @JvmOverloads constructor (context: Context, attrs : AttributeSet? = null, defStyle : Int = 0) :
    FrameLayout(context, attrs, defStyle){


    /**
     * Attaching to this, the layout's views become this frame's children.
     */
    val binding: WidgetRewardRangeBinding = WidgetRewardRangeBinding.inflate(LayoutInflater.from(context), this, true)
}
