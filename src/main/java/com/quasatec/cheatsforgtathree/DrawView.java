/*
 * Builds Android views sized and placed on a grid that splits the screen into 18 columns and 32
 * rows, so callers give positions and sizes in grid cells rather than pixels. Each factory
 * multiplies x and width by the column width, and y and height by the row height. It then
 * truncates the size to whole pixels for LinearLayout.LayoutParams and places the view with setX
 * and setY. The ForSquare variants make a square whose side is measured in rows and centre it
 * horizontally inside a box measured in columns. The context passed at construction creates every
 * view.
 */
package com.quasatec.cheatsforgtathree;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DrawView {
    private Double screenHeightPartition, screenWidthPartition;
    private Float textDensity;
    private Context mContext;

    public DrawView(int screenWidth, int screenHeight, Float textDensity, Context context){
        // Row height and column width in pixels. For a 1080 by 1920 screen both are 60.
        this.screenHeightPartition = screenHeight / 32.0;
        this.screenWidthPartition = screenWidth / 18.0;
        this.textDensity = textDensity;
        this.mContext = context;
    }

    public Button getButton(Double x, Double y, Double width, Double height){
        x = x * screenWidthPartition;
        y = y * screenHeightPartition;
        width = width * screenWidthPartition;
        height = height * screenHeightPartition;
        Button button = new Button(mContext);
        // intValue truncates: at 60 px per cell, a width of 2.5 cells gives 150 px, but 1.01 cells
        // gives 60 px, not 61.
        button.setLayoutParams(new LinearLayout.LayoutParams(width.intValue(), height.intValue()));
        button.setX(x.floatValue());
        button.setY(y.floatValue());
        return button;
    }

    public Button getButtonForSquare(Double x, Double y, Double width, Double size){
        width = width * screenWidthPartition;
        size = size * screenHeightPartition;
        // The square's side is measured in rows but its box in columns. With 60 px cells, width 4
        // and size 2 give 240 and 120 px, so the offset is 60 and x = 1 lands at 120 px.
        double offset = (width - size) / 2;
        x = x * screenWidthPartition;
        x = x + offset;
        y = y * screenHeightPartition;
        Button button = new Button(mContext);
        button.setLayoutParams(new LinearLayout.LayoutParams(size.intValue(), size.intValue()));
        button.setX(x.floatValue());
        button.setY(y.floatValue());
        return button;
    }

    public ImageView getImageView(Double x, Double y, Double width, Double height){
        x = x * screenWidthPartition;
        y = y * screenHeightPartition;
        width = width * screenWidthPartition;
        height = height * screenHeightPartition;
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width.intValue(), height.intValue()));
        imageView.setX(x.floatValue());
        imageView.setY(y.floatValue());
        return imageView;
    }

    public ImageView getImageViewForSquare(Double x, Double y, Double width, Double size){
        width = width * screenWidthPartition;
        // Centres the square the same way as getButtonForSquare. A size larger than the width
        // makes the offset negative and shifts the view left of x.
        size = size * screenHeightPartition;
        double offset = (width - size) / 2;
        x = x * screenWidthPartition;
        x = x + offset;
        y = y * screenHeightPartition;
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size.intValue(), size.intValue()));
        imageView.setX(x.floatValue());
        imageView.setY(y.floatValue());
        return imageView;
    }

    public EditText getEditText(Double x, Double y, Double width, Double height){
        x = x * screenWidthPartition;
        y = y * screenHeightPartition;
        width = width * screenWidthPartition;
        height = height * screenHeightPartition;
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(width.intValue(), height.intValue()));
        editText.setX(x.floatValue());
        editText.setY(y.floatValue());
        return editText;
    }

    public TextView getTextView(Double x, Double y, Double width, Double height){
        x = x * screenWidthPartition;
        y = y * screenHeightPartition;
        width = width * screenWidthPartition;
        height = height * screenHeightPartition;
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(width.intValue(), height.intValue()));
        textView.setX(x.floatValue());
        textView.setY(y.floatValue());
        return textView;
    }

    public View getView(Double x, Double y, Double width, Double height){
        x = x * screenWidthPartition;
        y = y * screenHeightPartition;
        width = width * screenWidthPartition;
        height = height * screenHeightPartition;
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(width.intValue(), height.intValue()));
        view.setX(x.floatValue());
        view.setY(y.floatValue());
        return view;
    }

    /**
     * Scales a row count to pixels, then divides by textDensity. With 60 px rows and a density of
     * 3, px = 1 gives 20.
     */
    public Float convertPxToDp(Double px){
        px = px * screenHeightPartition;
        return px.floatValue() / textDensity;
    }

    /**
     * These two methods return the pixel size of one grid column and one grid row.
     */
    public Double screenWidthPartition(){
        return screenWidthPartition;
    }

    public Double screenHeightPartition(){
        return screenHeightPartition;
    }
}
