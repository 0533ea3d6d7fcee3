/*
 * Feeds the intro slider's pages to a RecyclerView adapter, such as the one behind a ViewPager2.
 * ICONS, TITLES and TEXTS are read in parallel at the same position, and IntroSliderViewModel
 * compares the current page with PAGE_COUNT to decide whether "next" turns the page or ends the
 * intro.
 */
package onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.R;
import com.norvara.app.ui.introslider.IntroSliderActivity;

/** The intro slider's pages: an icon, a title and a text each. */
public final class IntroSliderPagerAdapter extends RecyclerView.Adapter<IntroSliderPagerAdapter.PageHolder> {
    private static final int[] ICONS = {R.drawable.ic_sound, R.drawable.ic_vibrate, R.drawable.ic_mute};
    private static final int[] TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    private static final int[] TEXTS = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3};
    /**
     * The count comes from TITLES alone, so ICONS and TEXTS need the same length, or binding the
     * last positions throws.
     */
    public static final int PAGE_COUNT = TITLES.length;

    private final IntroSliderActivity activity;

    public IntroSliderPagerAdapter(IntroSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToRoot is false because the
        // RecyclerView attaches the view itself.
        return new PageHolder(LayoutInflater.from(activity).inflate(R.layout.item_intro_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // For example, position 1 shows ic_vibrate with intro_title_2 and intro_text_2.
        holder.icon.setImageResource(ICONS[position]);
        holder.title.setText(TITLES[position]);
        holder.text.setText(TEXTS[position]);
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }

    /** One page's views. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView text;

        PageHolder(View view) {
            super(view);
            // The views are looked up once, when the holder is created, and not again on each
            // bind.
            icon = view.findViewById(R.id.imgIntroIcon);
            title = view.findViewById(R.id.txtIntroTitle);
            text = view.findViewById(R.id.txtIntroText);
        }
    }
}
