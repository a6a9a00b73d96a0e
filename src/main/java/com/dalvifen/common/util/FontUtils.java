package com.dalvifen.common.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public class FontUtils {


    /**
     * Each call builds a new Typeface from the asset at the path fontPrefix, such as
     * "euphemia.ttf". Nothing is cached, and a missing asset makes createFromAsset throw.
     */
    public static Typeface loadTypeface(Context context,String fontPrefix){
    	Typeface type=Typeface.createFromAsset(context.getAssets(), fontPrefix);
    	return type;
    }
    
    public static void applyFontToTextView(TextView textView,Context context ,String fontPrefix){
    	textView.setTypeface(loadTypeface(context, fontPrefix));
    }
    
    public static void applyFontToButton(Button button,Context context ,String fontPrefix){
    	button.setTypeface(loadTypeface(context, fontPrefix));
    }
    
    public static void applyFontToRadioButton(RadioButton button,Context context ,String fontPrefix){
    	button.setTypeface(loadTypeface(context, fontPrefix));
    }
}
