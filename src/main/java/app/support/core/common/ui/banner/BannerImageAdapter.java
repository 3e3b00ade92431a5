/*
 * Turns each FragmentC7Banner item into a plain ImageView page of its image resource. One optional
 * listener hears which page was tapped, by the position the banner passed in.
 */
package app.support.core.common.ui.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.bean.FragmentC7Banner;

/** Makes each banner page an image of its FragmentC7Banner; a tap reports the page's position. */
public class BannerImageAdapter implements Banner.BannerViewHolder<FragmentC7Banner> {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    /**
     * Null until set. A tap made before then is dropped.
     */
    private OnBannerClickListener onBannerClickListener;

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    @Override
    public View createView(Context context, int position, FragmentC7Banner data) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(data.getSrc());
        // The listener field is read at tap time, so a listener set after the page was built still
        // gets the tap.
        imageView.setOnClickListener(v -> {
            if (onBannerClickListener != null) onBannerClickListener.onBannerClick(position);
        });
        return imageView;
    }
}
