/*
 * Connects MainActivity's @Bind fields to the views of its layout and releases them again. bind
 * looks up each id through the Finder in source, the activity or view being bound, and stores the
 * result in the field named in the description string. unbind sets every one of those fields back
 * to null. Both methods cover the same thirty fields, so a field added to MainActivity is bound
 * only once it has a lookup line here and is released only with a matching null line in unbind.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torrorex.photo.cleanmaster.R;

/**
 * Generic over T, so the same binder also serves any subclass of MainActivity; it writes only
 * package-visible fields of T.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when the id is absent from source, and the quoted text names the
     * field in that error, so a layout missing any one of these ids stops the bind at the first
     * missing id and leaves the later fields unset.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fields declared as plain View take the lookup result directly, with no cast.
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = view;
        // castView casts to the field's declared type, here ImageView, and reports the same
        // description if the layout holds a view of another class under that id.
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
        target.layoutMenu = view;
        view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
        target.imgBg = view;
        view = finder.findRequiredView(source, R.id.layout_listView, "field 'layoutListView'");
        target.layoutListView = view;
        // The field name differs from the id here: image_2 goes to ivUmbrella, while image_3 and
        // image_4 go to iv3 and iv4.
        view = finder.findRequiredView(source, R.id.image_2, "field 'ivUmbrella'");
        target.ivUmbrella = finder.castView(view, R.id.image_2, "field 'ivUmbrella'");
        view = finder.findRequiredView(source, R.id.image_3, "field 'iv3'");
        target.iv3 = finder.castView(view, R.id.image_3, "field 'iv3'");
        view = finder.findRequiredView(source, R.id.image_4, "field 'iv4'");
        target.iv4 = finder.castView(view, R.id.image_4, "field 'iv4'");
        view = finder.findRequiredView(source, R.id.image_bg1, "field 'imageBg1'");
        target.imageBg1 = finder.castView(view, R.id.image_bg1, "field 'imageBg1'");
        view = finder.findRequiredView(source, R.id.image_bg2, "field 'imageBg2'");
        target.imageBg2 = finder.castView(view, R.id.image_bg2, "field 'imageBg2'");
        view = finder.findRequiredView(source, R.id.num_layout, "field 'layoutNum'");
        target.layoutNum = finder.castView(view, R.id.num_layout, "field 'layoutNum'");
        view = finder.findRequiredView(source, R.id.num_1, "field 'ivNum1'");
        target.ivNum1 = finder.castView(view, R.id.num_1, "field 'ivNum1'");
        view = finder.findRequiredView(source, R.id.num_2, "field 'ivNum2'");
        target.ivNum2 = finder.castView(view, R.id.num_2, "field 'ivNum2'");
        view = finder.findRequiredView(source, R.id.num_3, "field 'ivNum3'");
        target.ivNum3 = finder.castView(view, R.id.num_3, "field 'ivNum3'");
        view = finder.findRequiredView(source, R.id.layout_size, "field 'layoutSize'");
        target.layoutSize = view;
        view = finder.findRequiredView(source, R.id.tv_photo_per, "field 'tvPhotoPer'");
        target.tvPhotoPer = finder.castView(view, R.id.tv_photo_per, "field 'tvPhotoPer'");
        view = finder.findRequiredView(source, R.id.tv_photo_size, "field 'tvPhotoSize'");
        target.tvPhotoSize = finder.castView(view, R.id.tv_photo_size, "field 'tvPhotoSize'");
        view = finder.findRequiredView(source, R.id.tv_free_size, "field 'tvFreeSize'");
        target.tvFreeSize = finder.castView(view, R.id.tv_free_size, "field 'tvFreeSize'");
        // The layout's pieChart view must be the app's PieChart class, or the cast fails at bind
        // time.
        view = finder.findRequiredView(source, R.id.pieChart, "field 'pieChart'");
        target.pieChart = finder.castView(view, R.id.pieChart, "field 'pieChart'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = view;
        view = finder.findRequiredView(source, R.id.layout_anim, "field 'layoutAnim'");
        target.layoutAnim = view;
        view = finder.findRequiredView(source, R.id.drawer_logo, "field 'drawerLogo'");
        target.drawerLogo = view;
        view = finder.findRequiredView(source, R.id.view_divider_1, "field 'viewDivider1'");
        target.viewDivider1 = view;
        view = finder.findRequiredView(source, R.id.view_divider_2, "field 'viewDivider2'");
        target.viewDivider2 = view;
        view = finder.findRequiredView(source, R.id.layout_item_space, "field 'layoutItemSpace'");
        target.layoutItemSpace = view;
        view = finder.findRequiredView(source, R.id.item_space1, "field 'itemSpace1'");
        target.itemSpace1 = view;
        view = finder.findRequiredView(source, R.id.item_space2, "field 'itemSpace2'");
        target.itemSpace2 = view;
        view = finder.findRequiredView(source, R.id.item_space3, "field 'itemSpace3'");
        target.itemSpace3 = view;
    }

    /**
     * Clearing the references lets the activity's view tree be collected after unbind; any later
     * use of these fields in MainActivity would throw NullPointerException.
     */
    @Override public void unbind(T target) {
        target.layoutTitle = null;
        target.ivTitle = null;
        target.drawerLayout = null;
        target.layoutMenu = null;
        target.imgBg = null;
        target.layoutListView = null;
        target.ivUmbrella = null;
        target.iv3 = null;
        target.iv4 = null;
        target.imageBg1 = null;
        target.imageBg2 = null;
        target.layoutNum = null;
        target.ivNum1 = null;
        target.ivNum2 = null;
        target.ivNum3 = null;
        target.layoutSize = null;
        target.tvPhotoPer = null;
        target.tvPhotoSize = null;
        target.tvFreeSize = null;
        target.pieChart = null;
        target.tvOk = null;
        target.layoutMain = null;
        target.layoutAnim = null;
        target.drawerLogo = null;
        target.viewDivider1 = null;
        target.viewDivider2 = null;
        target.layoutItemSpace = null;
        target.itemSpace1 = null;
        target.itemSpace2 = null;
        target.itemSpace3 = null;
    }
}
