/*
 * Title bar holding a title and three image buttons, one on the left and two on the right,
 * inflated from a layout. init reads the TitleBar XML attributes to set button visibility, left
 * padding, icons, title text and colour; each button stays hidden unless its visible attribute is
 * true. All three buttons report clicks to this view's onClick, which maps the clicked view's id
 * to the matching TitleListener callback. The listener methods default to doing nothing, so
 * callers implement only the buttons they use.
 */
package com.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devin.util.DensityUtils;
import com.lib.common.R;
import com.lib.common.util.StringLanguageUtil;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    public TextView tvTitle;
    public ImageView ivLeft;
    public ImageView ivRight1;
    public ImageView ivRight2;
    View rootView;
    /**
     * Null until setListener is called; onClick checks it before every callback, so clicks before
     * then are ignored.
     */
    TitleListener mTitleListener;

    public TitleBar(Context context) {
        super(context);
        init(null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    void init(AttributeSet attrs) {
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.common_title_bar, this, true);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivLeft = rootView.findViewById(R.id.ib_title_left);
        ivRight1 = rootView.findViewById(R.id.ib_title_right1);
        ivRight2 = rootView.findViewById(R.id.ib_title_right2);
        // The three buttons share this view as their click listener, and onClick tells them apart
        // by view id.
        ivLeft.setOnClickListener(this);
        ivRight1.setOnClickListener(this);
        ivRight2.setOnClickListener(this);
        // attrs is null for bars built in code through the one-argument constructor; each lookup
        // below then falls back to its default argument.
        TypedArray ta =
                getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (ta != null) {
            boolean leftBtnVisible =
                    ta.getBoolean(R.styleable.TitleBar_left_btn_visible, false);
            // The left padding defaults to 3 dp converted with DensityUtils.dip2px; it is cast to
            // int and applied to all four sides.
            float leftPadding =
                    ta.getDimension(R.styleable.TitleBar_left_padding,
                            DensityUtils.dip2px(3.0F));
            boolean right1BtnVisible =
                    ta.getBoolean(R.styleable.TitleBar_right_btn1_visible, false);
            boolean right2BtnVisible =
                    ta.getBoolean(R.styleable.TitleBar_right_btn2_visible, false);
            // With no left_btn_src the left icon is the platform close/cancel drawable.
            int leftSrcId = ta.getResourceId(R.styleable.TitleBar_left_btn_src,
                    android.R.drawable.ic_menu_close_clear_cancel);
            String titleText = ta.getString(R.styleable.TitleBar_title_text);
            // -1 marks an absent title colour or right icon; in that case the layout's own values
            // stay in place.
            int titleColorId = ta.getResourceId(R.styleable.TitleBar_title_color, -1);
            int right1BtnSrc = ta.getResourceId(R.styleable.TitleBar_right_btn1_src, -1);
            int right2BtnSrc = ta.getResourceId(R.styleable.TitleBar_right_btn2_src, -1);
            ivLeft.setVisibility(leftBtnVisible ? VISIBLE : GONE);
            ivRight1.setVisibility(right1BtnVisible ? VISIBLE : GONE);
            ivRight2.setVisibility(right2BtnVisible ? VISIBLE : GONE);
            ivLeft.setPadding((int) leftPadding, (int) leftPadding, (int) leftPadding,
                    (int) leftPadding);
            ivLeft.setImageResource(leftSrcId);
            // A missing or empty title_text leaves whatever text the layout gives the title.
            if (!TextUtils.isEmpty(titleText))
                tvTitle.setText(titleText);
            if (titleColorId != -1) {
                // title_color holds a colour resource id, which is resolved to an actual colour
                // through Context.getColor.
                tvTitle.setTextColor(getContext().getColor(titleColorId));
            }
            if (right1BtnSrc != -1) {
                ivRight1.setImageResource(right1BtnSrc);
            }
            if (right2BtnSrc != -1) {
                ivRight2.setImageResource(right2BtnSrc);
            }
            // Recycling returns the TypedArray for reuse, so it must not be read after this line.
            ta.recycle();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Unlike setTitle(String), this version looks up the string resource and upper-cases it before
     * showing it.
     */
    public void setTitle(int strId) {
        tvTitle.setText(StringLanguageUtil.getString(strId).toUpperCase());
    }

    /**
     * color is a colour resource id, not an ARGB value; a raw colour int that matches no resource
     * makes getColor throw.
     */
    public void setTitleColor(int color) {
        tvTitle.setTextColor(getContext().getColor(color));
    }

    public void setListener(TitleListener listener) {
        this.mTitleListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons fall through every branch and are ignored.
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            if (mTitleListener != null)
                mTitleListener.onClickLeft();
        } else if (id == R.id.ib_title_right1) {
            if (mTitleListener != null)
                mTitleListener.onClickRight1();
        } else if (id == R.id.ib_title_right2) {
            if (mTitleListener != null)
                mTitleListener.onClickRight2();
        }
    }

    /**
     * Each method has an empty default body, so an implementer overrides only the buttons it
     * shows.
     */
    public interface TitleListener {
        default void onClickLeft() {

        }

        default void onClickRight1() {

        }

        default void onClickRight2() {

        }
    }
}
