/*
 * Picks the concrete data binding class for an inflated layout from its layout resource id and the
 * tag on its root view. A static table turns each handled layout id into a code from 1 to 10.
 * getDataBinder switches on that code, then compares the view's tag to tell the default layout
 * from its w600dp variant. getLayoutId runs the reverse lookup from tag to layout id, and
 * convertBrIdToString turns BR ids into their names. collectDependencies adds the base adapters
 * mapper next to this one.
 */
package ca.zennera.smartassistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ConsumerNameMeterNumberFormBindingImpl;
import app.binding.DateTimeFormBindingImpl;
import databinding.GalleryImageCellBindingImpl;
import databinding.GeneralFormDataWideBindingImpl;
import databinding.ImageCellBindingImpl;
import app.binding.MapNumberFormBindingImpl;
import app.binding.PipeSizeFormBindingImpl;
import app.binding.ReportActivityBindingImpl;
import app.binding.ReportAddressFormAltBindingImpl;
import app.binding.ReportAddressFormBindingImpl;
import app.binding.UnitValueBindingImpl;
import app.binding.ZoneRegionFormBindingImpl;

import ca.zennera.smartassistant.leakDetector.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal codes used by getDataBinder
  private static final SparseIntArray layoutCodes = new SparseIntArray(10);

  static {
    layoutCodes.put(R.layout.edit_text_with_unit_value, 1);
    layoutCodes.put(R.layout.form_address_input_layout, 2);
    layoutCodes.put(R.layout.form_date_time_input_layout, 3);
    layoutCodes.put(R.layout.form_map_number_and_code_input_layout, 4);
    layoutCodes.put(R.layout.form_meter_number_and_consumer_name_input_layout, 5);
    layoutCodes.put(R.layout.form_meter_number_zone_region_input_layout, 6);
    layoutCodes.put(R.layout.form_pipe_data_view_layout, 7);
    layoutCodes.put(R.layout.fragment_general_form_data, 8);
    layoutCodes.put(R.layout.gallery_image_cell_layout, 9);
    layoutCodes.put(R.layout.image_cell_layout, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependent mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from layoutCodes gives 0, which skips the switch and reaches the final
    // return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // For a handled layout, a missing tag is treated as an error and throws, rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/edit_text_with_unit_value_0".equals(tag)) {
            return new UnitValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_text_with_unit_value is invalid. Received: " + tag);
        }
        case  2: {
          // The address form has two variants: a view carrying
          // "layout-w600dp/form_address_input_layout_0" gets ReportAddressFormAltBindingImpl, and
          // the default tag gets ReportAddressFormBindingImpl. Any other tag throws below.
          if ("layout-w600dp/form_address_input_layout_0".equals(tag)) {
            return new ReportAddressFormAltBindingImpl(component, view);
          }
          if ("layout/form_address_input_layout_0".equals(tag)) {
            return new ReportAddressFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_address_input_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/form_date_time_input_layout_0".equals(tag)) {
            return new DateTimeFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_date_time_input_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/form_map_number_and_code_input_layout_0".equals(tag)) {
            return new MapNumberFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_map_number_and_code_input_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/form_meter_number_and_consumer_name_input_layout_0".equals(tag)) {
            return new ConsumerNameMeterNumberFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_meter_number_and_consumer_name_input_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/form_meter_number_zone_region_input_layout_0".equals(tag)) {
            return new ZoneRegionFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_meter_number_zone_region_input_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/form_pipe_data_view_layout_0".equals(tag)) {
            return new PipeSizeFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_pipe_data_view_layout is invalid. Received: " + tag);
        }
        case  8: {
          // Layout code 8 also has two variants: the default tag maps to ReportActivityBindingImpl
          // and the w600dp tag maps to GeneralFormDataWideBindingImpl.
          if ("layout/fragment_general_form_data_0".equals(tag)) {
            return new ReportActivityBindingImpl(component, view);
          }
          if ("layout-w600dp/fragment_general_form_data_0".equals(tag)) {
            return new GeneralFormDataWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_form_data is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/gallery_image_cell_layout_0".equals(tag)) {
            return new GalleryImageCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_image_cell_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/image_cell_layout_0".equals(tag)) {
            return new ImageCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_cell_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id has no code in layoutCodes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view overload never builds a binding, because none of the layouts here bind from
    // several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int estimatedLayoutId = layoutCodes.get(layoutId);
    // This returns null for an unknown layout, or when the first view has a tag. It throws only
    // for a handled layout whose first view has no tag.
    if(estimatedLayoutId <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a BR id not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // Both variants of the address form and the general form tags map to the same layout id. For
    // example, either address tag returns R.layout.form_address_input_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds three entries: the _all id plus the two bindable names, report and text.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.report, "report");
      sKeys.put(BR.text, "text");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per known tag (12 in all), which is more entries than layoutCodes because
     * two layouts have a w600dp variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/edit_text_with_unit_value_0", R.layout.edit_text_with_unit_value);
      sKeys.put("layout-w600dp/form_address_input_layout_0", R.layout.form_address_input_layout);
      sKeys.put("layout/form_address_input_layout_0", R.layout.form_address_input_layout);
      sKeys.put("layout/form_date_time_input_layout_0", R.layout.form_date_time_input_layout);
      sKeys.put("layout/form_map_number_and_code_input_layout_0", R.layout.form_map_number_and_code_input_layout);
      sKeys.put("layout/form_meter_number_and_consumer_name_input_layout_0", R.layout.form_meter_number_and_consumer_name_input_layout);
      sKeys.put("layout/form_meter_number_zone_region_input_layout_0", R.layout.form_meter_number_zone_region_input_layout);
      sKeys.put("layout/form_pipe_data_view_layout_0", R.layout.form_pipe_data_view_layout);
      sKeys.put("layout/fragment_general_form_data_0", R.layout.fragment_general_form_data);
      sKeys.put("layout-w600dp/fragment_general_form_data_0", R.layout.fragment_general_form_data);
      sKeys.put("layout/gallery_image_cell_layout_0", R.layout.gallery_image_cell_layout);
      sKeys.put("layout/image_cell_layout_0", R.layout.image_cell_layout);
    }
  }
}
