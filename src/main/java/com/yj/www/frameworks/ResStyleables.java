package com.yj.www.frameworks;

import com.dorrafen.www.paymentcenter.R;

/**
 * 框架控件的自定义属性
 */
public final class ResStyleables {

    public static final int[] CusEditText = R.styleable.CusEditText;
    public static final int CusEditText_describeName = R.styleable.CusEditText_describeName;
    public static final int CusEditText_notEmpty = R.styleable.CusEditText_notEmpty;
    public static final int CusEditText_regular1 = R.styleable.CusEditText_regular1;
    public static final int CusEditText_regular1Message = R.styleable.CusEditText_regular1Message;
    public static final int CusEditText_regular2 = R.styleable.CusEditText_regular2;
    public static final int CusEditText_regular2Message = R.styleable.CusEditText_regular2Message;

    public static final int[] HorizontalProgressBarWithNumber = R.styleable.HorizontalProgressBarWithNumber;
    public static final int HorizontalProgressBarWithNumber_progress_text_color = R.styleable.HorizontalProgressBarWithNumber_progress_text_color;
    public static final int HorizontalProgressBarWithNumber_progress_text_size = R.styleable.HorizontalProgressBarWithNumber_progress_text_size;
    public static final int HorizontalProgressBarWithNumber_progress_reached_color = R.styleable.HorizontalProgressBarWithNumber_progress_reached_color;
    public static final int HorizontalProgressBarWithNumber_progress_unreached_color = R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color;
    public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height;
    public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height;
    public static final int HorizontalProgressBarWithNumber_progress_text_offset = R.styleable.HorizontalProgressBarWithNumber_progress_text_offset;
    public static final int HorizontalProgressBarWithNumber_progress_text_visibility = R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility;

    public static final int[] RoundProgressBarWidthNumber = R.styleable.RoundProgressBarWidthNumber;
    public static final int RoundProgressBarWidthNumber_radius = R.styleable.RoundProgressBarWidthNumber_radius;
}
