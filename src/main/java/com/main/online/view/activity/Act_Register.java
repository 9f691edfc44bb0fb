/*
 * Acts as the view RegisterPresenter drives. The presenter picks a form, fills the banner, tip
 * list and cover videos, and closes the screen through these methods. showForm keeps at most one
 * of the three included forms visible.
 */
package com.main.online.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.BaseBindingAdapter;
import app.binding.adapter.BindingViewHolder;
import app.model.CsrRegisterForm;
import app.model.Item;
import app.presenter.RegisterPresenter;
import app.ui.binding.ContentBindingBase;
import app.ui.binding.SubBindingBase;
import app.ui.cover.CoverItem;
import app.util.ContextHelper;
import app.util.LayoutManagers;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.main.online.base.banner.GlideImageLoader;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.mytalk.online.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The register screen of the site picked on the login screen (extra "languagesBeanu"): banner,
 * one of three forms by site, tips and cover videos.
 */
public class Act_Register extends AppCompatActivity {
    public ContentBindingBase binding;
    public RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_register);
        // Created after the binding is assigned, so any view method the presenter calls already
        // has a layout to work on.
        presenter = new RegisterPresenter(this);
        binding.setViewModel(presenter);
    }

    public void showForm(ViewDataBinding form) {
        // The given form is shown and the other two are hidden. A form that is none of the three
        // hides all of them.
        for (ViewDataBinding include : new ViewDataBinding[]{binding.regEng, binding.regChina, binding.regBrazil}) {
            include.getRoot().setVisibility(include == form ? View.VISIBLE : View.GONE);
        }
    }

    public void showDefaultSiteLayout() {
        showForm(binding.regEng);
    }

    /** Other sites show the default site's form. */
    public void showOtherSiteLayout() {
        showDefaultSiteLayout();
    }

    public void showSite102Layout() {
        showForm(binding.regChina);
    }

    public void showSite104Layout() {
        showForm(binding.regBrazil);
    }

    public void setBackgroundImage(int drawable) {
        binding.getRoot().setBackgroundResource(drawable);
    }

    public void setBannerImages(ArrayList<String> images, ArrayList<String> titles) {
        // Images and titles are paired by index. The loader must be set before start, which begins
        // loading and showing.
        binding.banner.setImages(images).setBannerTitles(titles).setImageLoader(new GlideImageLoader()).start();
    }

    public void setTipItems(List<Item> items) {
        // Each call replaces the layout manager and adapter, so the previous tip list is
        // discarded.
        binding.recyclerView.setLayoutManager(LayoutManagers.createLinearLayoutManager(this, false));
        binding.recyclerView.setAdapter(new BaseBindingAdapter<Item>(this, R.layout.item_reg, items) {
            @Override
            public void convert(ViewHolder holder, Item item, int position) {
                // Assumes the adapter's holders are BindingViewHolders whose binding comes from
                // item_reg as a SubBindingBase.
                SubBindingBase row = (SubBindingBase) ((BindingViewHolder) holder).getBinding();
                row.setData(item);
                // Applies the new item at once, so a recycled row never draws the old item's data.
                row.executePendingBindings();
                // The item's index is used directly as a drawable resource id.
                row.iconImage.setImageResource(item.getIndex());
            }
        });
    }

    public void setCoverVideos(List<CoverItem> covers) {
        // Layout resource 0 is passed because getView builds its own ImageView.
        binding.videoList.setAdapter(new ArrayAdapter<CoverItem>(this, 0, covers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cover = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                // Height is 120 dp converted to pixels: at density 2.0 that is 240 px.
                cover.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density)));
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cover.setImageResource(getItem(position).coverDrawable);
                return cover;
            }
        });
    }

    /**
     * Age is bound one way (form to view), so the picked age is set on the form and the form is
     * handed to the binding again.
     */
    public void showAgePicker() {
        final List<String> ages = new ArrayList<>();
        // Ages 3 to 70 inclusive make 68 entries, so index 0 is "3".
        for (int age = 3; age <= 70; age++) {
            ages.add(String.valueOf(age));
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CsrRegisterForm form = binding.getChinaData();
                // options1 indexes the list, so picking index 5 sets age "8".
                form.setAge(ages.get(options1));
                binding.setChinaData(form);
            }
        }).setSubmitText(getString(R.string.QQ_Sure)).setCancelText(getString(R.string.QQ_Cancle)).setTitleText(getString(R.string.cn_reg_age)).build();
        picker.setPicker(ages);
        picker.show();
    }

    public void beforeOpenPage() {
        ContextHelper.clearAll(this);
    }

    public void onAboutUsClicked() {
        // Opening About Us here only runs the common cleanup.
        beforeOpenPage();
    }

    public void onRegisterSuccess() {
        finish();
    }
}
