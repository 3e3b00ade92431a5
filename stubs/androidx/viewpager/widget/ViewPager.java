package androidx.viewpager.widget;

/** Stand-in for androidx's ViewPager (not on Maven Central): only its page listener type is used. */
public class ViewPager {
    /**
     * Here ViewPager is no view and only declares this interface, unlike androidx, where it is a
     * ViewGroup that calls these methods while paging.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
