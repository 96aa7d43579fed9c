package app.ids.listener;

import com.zyyoona7.wheel.WheelView;

/** A wheel of the picker (WheelView) as its item listeners see it. */
public final class AppConfig<T> {
    public final WheelView<T> wheel;

    public AppConfig(WheelView<T> wheel) {
        this.wheel = wheel;
    }

    /** Told the item a wheel turns to (WheelView's item listener under the name its callers use). */
    public interface Builder<T> extends WheelView.OnItemSelectedListener<T> {
        /**
         * Implementers write only this overload; the WheelView one forwards here.
         */
        void onItemSelected(AppConfig<T> picker, T data, int position);

        @Override
        default void onItemSelected(WheelView<T> wheelView, T data, int position) {
            // Wraps the wheel anew on every call, so two calls never share the same picker object.
            onItemSelected(new AppConfig<>(wheelView), data, position);
        }
    }
}
