/*
 * Beauty and filter settings panel that drives a face-effect listener and stores choices in
 * BeautyConfigSharedPreferences. Nothing is inflated by the constructors; init must run first,
 * since it sets the context, screen width and listener, inflates include_beauty_set_pop, wires
 * buttons, seek bars, tabs and the filter grid, reads the saved preset and filter, then posts a
 * runnable. Click and seek-bar events go to helper listener classes that call back into showTab,
 * showWhichSelected and showFilterSelect. Those methods read saved float levels, show them on seek
 * bars as tenths, and send the raw values to the listener.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.live.android.erliaorio.db.BeautyConfigSharedPreferences;
import com.live.android.erliaorio.filter.FilterProvider;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.yy.R;

import java.util.List;

public class BeautyControlView extends FrameLayout {

    public static final float FINAL_CHANE = 1000;
    private static final String TAG="BeautyControlView";
    /**
     * Per-preset default blur levels, used by showWhichSelected when no "blur_N" value is saved;
     * the color, eye and face tables below follow the same pattern.
     */
    float BeautyBlurLevel_1 =0f;
    float BeautyBlurLevel_2 =0.2f;
    float BeautyBlurLevel_3 =0.6f;
    float BeautyBlurLevel_4 =0.8f;

    float BeautyColorLevel_1 =0;
    float BeautyColorLevel_2 =0.2f;
    float BeautyColorLevel_3 =0.5f;
    float BeautyColorLevel_4 =0.7f;

    float BeautyEyeLevel_1 =0f;
    float BeautyEyeLevel_2 =0.2f;
    float BeautyEyeLevel_3 =0.4f;
    float BeautyEyeLevel_4 =0.6f;

    float BeautyFaceLevel_1 =0f;
    float BeautyFaceLevel_2 =0.2f;
    float BeautyFaceLevel_3 =0.4f;
    float BeautyFaceLevel_4 =0.5f;
    private float mFaceBeautyALLBlurLevel = 1.0f;
    private float mFaceBeautyType = 0.0f;
    private float mFaceBeautyBlurLevel = 0.7f;
    private float mFaceBeautyColorLevel = 0.5f;
    private float mFaceBeautyRedLevel = 0.5f;
    /**
     * Bright-eye and teeth levels carry the FINAL_CHANE offset; the other levels do not.
     */
    private float mBrightEyesLevel = FINAL_CHANE +0.7f;
    private float mBeautyTeethLevel = FINAL_CHANE +0.7f;
    private float mFaceBeautyFaceShape = 4.0f;
    private float mFaceBeautyEnlargeEye = 0.4f;
    private float mFaceBeautyCheekThin = 0.4f;
    private float mFaceBeautyEnlargeEye_old = 0.4f;
    private float mFaceBeautyCheekThin_old = 0.4f;
    private float mChinLevel = 0.3f;
    private float mForeheadLevel = 0.3f;
    private float mThinNoseLevel = 0.5f;
    private float mMouthShape = 0.4f;


    private LinearLayout beauty_content_ll;
    private SeekBar seekBar1;
    private SeekBar seekBar2;
    private SeekBar seekBar3;
    private SeekBar seekBar4;
    private Button btn_beauty_1;
    private Button btn_beauty_2;
    private Button btn_beauty_3;
    private Button btn_beauty_4;
    private LinearLayout seek_bar_ll1;
    private LinearLayout seek_bar_ll2;

    private LinearLayout beauty_ll;
    private TextView beauty_tab_tv;
    private View line_view1;
    private LinearLayout filter_ll;
    private TextView filter_tab_tv;
    private View line_view2;
    private LinearLayout filter_content_ll;
    private GridView gridView;
    SeekBar seekBar_filter;
    /**
     * Index of the chosen filter into filter_text, filter_img and mBeautyFilters; saved as
     * "filter_type".
     */
    int currentFilter;
    /**
     * Chosen preset 1 to 4; starts at 2 but init overwrites it with the saved "beauty_type",
     * default 3.
     */
    int selectType = 2;
    private OnDescriptionShowListener mOnDescriptionShowListener;
    private Context mContext;
    private int screenWidth;
    com.faceunity.OnFaceUnityControlListener mOnFaceUnityControlListener;
    FilterAdapter filterAdapter;
    /**
     * filter_text and filter_img are parallel; getCount uses filter_text's length, so filter_img
     * needs an entry for each name.
     */
    private String[] filter_text = {"自然", "淡雅", "粉嫩", "清闲", "红润"};
    private int[] filter_img = {R.drawable.ic_filter_photo_1, R.drawable.ic_filter_photo_2, R.drawable.ic_filter_photo_3, R.drawable.ic_filter_photo_4, R.drawable.ic_filter_photo_5};

    /**
     * Filter objects sent to the listener, looked up by currentFilter, so this list needs at least
     * as many entries as the grid shows.
     */
    List<com.faceunity.entity.Filter> mBeautyFilters;

    BeautyConfigSharedPreferences beautyConfigSharedPreferences;


    public BeautyControlView(Context context) {
        this(context,null);

    }
    /**
     * Can run only after the layout is inflated into this view, because every lookup here is a
     * child of that layout.
     */
    private void initView(){
        filter_content_ll = (LinearLayout) findViewById(R.id.filter_content_ll);
        seekBar_filter = (SeekBar) findViewById(R.id.seekBar_filter);
        gridView = (GridView) findViewById(R.id.gridView);
        beauty_content_ll = (LinearLayout) findViewById(R.id.beauty_content_ll);
        seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
        seekBar2 = (SeekBar) findViewById(R.id.seekBar2);
        seekBar3 = (SeekBar) findViewById(R.id.seekBar3);
        seekBar4 = (SeekBar) findViewById(R.id.seekBar4);
        btn_beauty_1 = (Button) findViewById(R.id.btn_beauty_1);
        btn_beauty_2 = (Button) findViewById(R.id.btn_beauty_2);
        btn_beauty_3 = (Button) findViewById(R.id.btn_beauty_3);
        btn_beauty_4 = (Button) findViewById(R.id.btn_beauty_4);
        seek_bar_ll1 = (LinearLayout) findViewById(R.id.seek_bar_ll1);
        seek_bar_ll2 = (LinearLayout) findViewById(R.id.seek_bar_ll2);

        // Button number 1 to 4 is the preset id that showWhichSelected gets.
        btn_beauty_1.setOnClickListener(getCountClickListener(1));
        btn_beauty_2.setOnClickListener(getCountClickListener(2));
        btn_beauty_3.setOnClickListener(getCountClickListener(3));
        btn_beauty_4.setOnClickListener(getCountClickListener(4));

        findViewById(R.id.tv_beauty_default).setOnClickListener(new BeautySaveClickListener(this));
        // Seek bar numbers 1 to 4 match blur, color, eye and face in showWhichSelected.
        seekBar1.setOnSeekBarChangeListener(getSeekBarChangeListener(1));
        seekBar2.setOnSeekBarChangeListener(getSeekBarChangeListener(2));
        seekBar3.setOnSeekBarChangeListener(getSeekBarChangeListener(3));
        seekBar4.setOnSeekBarChangeListener(getSeekBarChangeListener(4));
        seekBar_filter.setOnSeekBarChangeListener(new FilterSeekBarListener(this));

        beauty_ll = (LinearLayout) findViewById(R.id.beauty_ll);
        beauty_tab_tv = (TextView) findViewById(R.id.beauty_tab_tv);
        line_view1 = (View) findViewById(R.id.line_view1);
        filter_ll = (LinearLayout) findViewById(R.id.filter_ll);
        filter_tab_tv = (TextView) findViewById(R.id.filter_tab_tv);
        line_view2 = (View) findViewById(R.id.line_view2);

        beauty_ll.setOnClickListener(getTabClick(1));
        filter_ll.setOnClickListener(getTabClick(2));

        filterAdapter = new FilterAdapter();
        gridView.setAdapter(filterAdapter);

        gridView.setOnItemClickListener(new BeautyFilterItemClickListener(this));
    }
    private View.OnClickListener getTabClick(final int type){
        return  new BeautyTabClickListener(this,type);
    }
    class FilterAdapter extends BaseAdapter{
        int selectedColor;
        int transparentColor;
        int itemSize;
        /**
         * Reads mContext and screenWidth, so it must be built after init sets them. Example: width
         * 1080 px and 56 dp at density 3 (168 px) gives (1080 - 168) / 5 = 182 px per cell,
         * integer division.
         */
        private FilterAdapter() {
            Resources resources = mContext.getResources();
            transparentColor = resources.getColor(R.color.transparent);
            selectedColor = resources.getColor(R.color.btn_red_2b);
            itemSize = (screenWidth - DisplayUtils.dip2px(mContext, 56f)) / 5;
        }
        @Override
        public int getCount() {
            return filter_text.length;
        }

        @Override
        public Object getItem(int position) {
            return filter_text[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterViewHolder holder;
            // The row layout is inflated only when there is no recycled view; reused rows get
            // their holder back from the tag.
            if (convertView == null) {
                holder = new FilterViewHolder();
                convertView = View.inflate(mContext, R.layout.list_item_beauty_filter, null);
                holder.photoFrame = (FrameLayout) convertView.findViewById(R.id.photo_fm);
                holder.nameText = (TextView) convertView.findViewById(R.id.filter_name_tv);
                holder.selectedImage = (ImageView) convertView.findViewById(R.id.photo_selected_img);
                holder.photoImage = (ImageView) convertView.findViewById(R.id.photo_img);
                holder.selectView = convertView.findViewById(R.id.select_view);

                // The cast assumes photo_fm sits in a LinearLayout in the row layout; the cell is
                // made square at itemSize.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.photoFrame.getLayoutParams();
                params.width = params.height = itemSize;
                holder.photoFrame.setLayoutParams(params);

                convertView.setTag(holder);
            } else {
                holder = (FilterViewHolder) convertView.getTag();
            }

            holder.photoImage.setImageResource(filter_img[position]);
            holder.nameText.setText(filter_text[position]);

            // Both branches set every highlight field because recycled rows may still show an
            // earlier selection.
            if (currentFilter == position) {
                holder.selectedImage.setVisibility(View.VISIBLE);
                holder.selectView.setBackgroundColor(selectedColor);
                holder.nameText.setSelected(true);
            } else {
                holder.selectedImage.setVisibility(View.GONE);
                holder.selectView.setBackgroundColor(transparentColor);
                holder.nameText.setSelected(false);
            }
            return convertView;
        }
    }

    /**
     * Caches a grid row's child views so getView skips repeated lookups.
     */
    private class FilterViewHolder{
        FrameLayout photoFrame;
        ImageView photoImage;
        View selectView;
        TextView nameText;
        ImageView selectedImage;
    }

    private SeekBar.OnSeekBarChangeListener getSeekBarChangeListener(final int seekBarId) {

        return new BeautyConfigSeekBarListener(this,seekBarId);

    }
    private View.OnClickListener getCountClickListener(final int typeId){

        return  new BeautyControlShowClickListener(this,typeId);
    }
    public BeautyControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The order matters: the adapter in initView reads mContext and screenWidth, and the saved
     * preset and filter are read only after the views exist. The posted runnable runs after the
     * current message on the UI thread.
     */
    public void init(Context context, int screenWidth, com.faceunity.OnFaceUnityControlListener listener) {
        this.mContext = context;
        this.screenWidth = screenWidth;
        this.mOnFaceUnityControlListener = listener;
        beautyConfigSharedPreferences = new BeautyConfigSharedPreferences(mContext);
        this.setOnClickListener(new BeautyControlNoOpClickListener(this));
        // The argument 1 is passed as is to FilterProvider; the result feeds showFilterSelect.
        mBeautyFilters = FilterProvider.getFilters(1);
        LayoutInflater.from(context).inflate(R.layout.include_beauty_set_pop, this);
        initView();
        selectType = beautyConfigSharedPreferences.getBeautyConfigInt("beauty_type", 3);

        currentFilter = beautyConfigSharedPreferences.getBeautyConfigInt("filter_type", 0);
        post(new BeautyControlShowRunnable(this));

    }


    public void setOnDescriptionShowListener(OnDescriptionShowListener mOnDescriptionShowListener) {
        this.mOnDescriptionShowListener = mOnDescriptionShowListener;
    }

    public interface OnDescriptionShowListener {
        void onDescriptionShowListener(String description);
    }

    /**
     * Does nothing when no description listener is set.
     */
    private void setDescriptionShowStr(String string) {
        if (mOnDescriptionShowListener != null)
            mOnDescriptionShowListener.onDescriptionShowListener(string);
    }
    /**
     * The level for the current filter is stored as "filter_<index>", default 0.4; the bar shows
     * tenths, so 0.4 gives progress 4. The level is sent before the filter object.
     */
    final void showFilterSelect() {

        float beautyConfig = beautyConfigSharedPreferences.getBeautyConfig("filter_" + currentFilter, 0.4f);
        mOnFaceUnityControlListener.onFilterLevelSelected(beautyConfig);
        seekBar_filter.setProgress((int) (beautyConfigSharedPreferences.getBeautyConfig("filter_" + currentFilter, 0.4f)*10));
        mOnFaceUnityControlListener.onFilterNameSelected(mBeautyFilters.get(currentFilter));
    }
    /**
     * 1 shows the beauty tab; any other value shows the filter tab.
     */
    final void showTab(int tabId) {
        if (tabId==1) {
            beauty_tab_tv.setSelected(true);
            filter_tab_tv.setSelected(false);
            line_view1.setBackgroundResource(R.drawable.ic_beauty_tab_line);
            line_view2.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            beauty_content_ll.setVisibility(View.VISIBLE);
            filter_content_ll.setVisibility(View.GONE);
        } else {
            beauty_tab_tv.setSelected(false);
            filter_tab_tv.setSelected(true);
            line_view2.setBackgroundResource(R.drawable.ic_beauty_tab_line);
            line_view1.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            beauty_content_ll.setVisibility(View.GONE);
            filter_content_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the preset, resets all four buttons and shows both slider rows, then selects one by
     * case. Each level reads "<kind>_<preset>" with that preset's default; any id other than 1 to
     * 3 uses the level-4 defaults. Example: preset 3 with nothing saved gives blur 0.6, color 0.5,
     * eye 0.4, face 0.4.
     */
    final void showWhichSelected(int btnId) {
        selectType = btnId;
        beautyConfigSharedPreferences.setBeautyConfigInt("beauty_type", selectType);
        btn_beauty_1.setSelected(false);
        btn_beauty_2.setSelected(false);
        btn_beauty_3.setSelected(false);
        btn_beauty_4.setSelected(false);
        seek_bar_ll1.setVisibility(View.VISIBLE);
        seek_bar_ll2.setVisibility(View.VISIBLE);
        float blur = beautyConfigSharedPreferences.getBeautyConfig("blur_" + selectType, btnId == 1 ? BeautyBlurLevel_1 : btnId==2?BeautyBlurLevel_2: btnId==3?BeautyBlurLevel_3:BeautyBlurLevel_4);
        float color = beautyConfigSharedPreferences.getBeautyConfig("color_" + selectType, btnId == 1 ? BeautyColorLevel_1 : btnId==2?BeautyColorLevel_2: btnId==3?BeautyColorLevel_3:BeautyColorLevel_4);
        float eye = beautyConfigSharedPreferences.getBeautyConfig("eye_" + selectType, btnId == 1 ? BeautyEyeLevel_1 : btnId==2?BeautyEyeLevel_2: btnId==3?BeautyEyeLevel_3:BeautyEyeLevel_4);
        float face = beautyConfigSharedPreferences.getBeautyConfig("face_" + selectType, btnId == 1 ? BeautyFaceLevel_1 : btnId==2?BeautyFaceLevel_2: btnId==3?BeautyFaceLevel_3:BeautyFaceLevel_4);

        switch (selectType) {
            case 1:
                btn_beauty_1.setSelected(true);
                // Preset 1 hides both slider rows, yet its levels are still loaded and applied
                // below.
                seek_bar_ll1.setVisibility(View.GONE);
                seek_bar_ll2.setVisibility(View.GONE);

                break;
            case 2:
                btn_beauty_2.setSelected(true);

                break;
            case 3:
                btn_beauty_3.setSelected(true);

                break;
            case 4:
                btn_beauty_4.setSelected(true);

                break;
            // An unknown id leaves every button unselected but still applies the level-4 defaults.
            default:

                break;
        }
        // Progress keeps tenths, truncated: 0.6 becomes 6.
        seekBar1.setProgress((int) (blur*10));
        seekBar2.setProgress((int) (color*10));
        seekBar3.setProgress((int) (eye*10));
        seekBar4.setProgress((int) (face*10));


        // The listener gets the unscaled floats, not the rounded slider values.
        mOnFaceUnityControlListener.onBlurLevelSelected(blur);
        mOnFaceUnityControlListener.onColorLevelSelected(color);
        mOnFaceUnityControlListener.onEyeEnlargeSelected(eye);
        mOnFaceUnityControlListener.onCheekThinningSelected(face);

    }


}
