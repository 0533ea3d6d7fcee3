// Stand-in for the dots indicator's pager attacher (com.tbuonomo:dotsindicator is not served here).
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/** Links a dots indicator to a pager: one dot per page, the current one marked. */
public final class PagerAttacher {
    /** kind only tells the call sites apart. */
    public PagerAttacher(int kind) {
    }

    public void attach(SpringDotsIndicator indicator, ViewPager2 pager) {
        indicator.attachTo(pager);
    }
}
