/*
 * Connects the three area text views of AreaFilterFragment to their views in the layout and sends
 * a click on each one to the matching handler. It uses debounced listeners, so quick repeated taps
 * are filtered out and do not each open a picker.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class AreaFilterFragment$$ViewBinder<T extends AreaFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes this description if the layout has no
        // such id, so a renamed or missing view is caught at bind time and not at first use.
        view = (View) finder.findRequiredView(source, R.id.prov_name_tv, "field 'provNameTv' and method 'onProvClick'");
        target.provNameTv = finder.castView(view, R.id.prov_name_tv, "field 'provNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onProvClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.city_name_tv, "field 'cityNameTv' and method 'onCityClick'");
        target.cityNameTv = finder.castView(view, R.id.city_name_tv, "field 'cityNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCityClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'onCountryClick'");
        target.countryNameTv = finder.castView(view, R.id.country_name_tv, "field 'countryNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCountryClick();
            }
        });
    }

    /**
     * Called through ButterKnife.unbind from the fragment's onDestroyView; it clears the fields so
     * the fragment holds no references to destroyed views. The click listeners stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.provNameTv = null;
        target.cityNameTv = null;
        target.countryNameTv = null;
    }
}
