/*
 * Provides a NestedScrollView that measures any child containing a RecyclerView itself, and leaves
 * the standard measuring to all other children. findRecyclerView does the depth-first search that
 * picks which path a child takes.
 */
package com.norvara.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView : NestedScrollView {

    /**
     * This is the only constructor and it takes attributes, so the view can be inflated from
     * layout XML; it passes defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

    }
    companion object {

        @JvmStatic
        fun findRecyclerView(view: View?): RecyclerView? {
            return if (view is RecyclerView) view
            else if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val recyclerView = findRecyclerView(view.getChildAt(i))
                    if (recyclerView != null) return recyclerView
                }
                return null
            } else null
        }
    }

    final override fun measureChildWithMargins(
        child: View?, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // The search runs again for each child on every measure pass, walking the whole subtree
        // when no RecyclerView is in it.
        if (findRecyclerView(child) != null) {
            val lp = child?.layoutParams as MarginLayoutParams

            // The width spec is the parent's spec minus padding, margins and widthUsed; for
            // example, padding 8+8, margins 4+4 and widthUsed 0 subtract 24.
            child?.measure(
                getChildMeasureSpec(
                    parentWidthMeasureSpec,
                    paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
                    lp.width
                ),
                View.MeasureSpec.makeMeasureSpec(
                    lp.topMargin + lp.bottomMargin,
                    View.MeasureSpec.AT_MOST
                )
            )
        } else {
            super.measureChildWithMargins(
                child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed
            )
        }
    }

}
