package com.dalvifen.common.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public class FontUtils {


    /**
     * Each call builds a new Typeface from the asset at the path fontPath, such as
     * "euphemia.ttf". Nothing is cached, and a missing asset makes createFromAsset throw.
     */
    public static Typeface loadTypeface(Context context,String fontPath){
    	return Typeface.createFromAsset(context.getAssets(), fontPath);
    }
    
    public static void applyFontToTextView(TextView textView,Context context ,String fontPath){
    	textView.setTypeface(loadTypeface(context, fontPath));
    }
    
    public static void applyFontToButton(Button button,Context context ,String fontPath){
    	button.setTypeface(loadTypeface(context, fontPath));
    }
    
    public static void applyFontToRadioButton(RadioButton button,Context context ,String fontPath){
    	button.setTypeface(loadTypeface(context, fontPath));
    }
}
