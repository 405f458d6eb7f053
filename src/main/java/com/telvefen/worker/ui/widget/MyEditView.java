/*
 * Builds a labelled single-line input row from the mev_ XML attributes. The row has a name on the
 * left, an EditText with optional hint, text, right icon and input type, and an optional
 * underline. The constructor inflates view_my_edit into itself, binds the three children, reads
 * every attribute and then applies them; setText and getText reach the field's content afterwards.
 */
package com.telvefen.worker.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.worker.R;

public class MyEditView extends ConstraintLayout {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.view_line)
    View viewLine;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_my_edit, this));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEditView);
        String nameString = typedArray.getString(R.styleable.MyEditView_mev_nameText);
        String hintString = typedArray.getString(R.styleable.MyEditView_mev_hint);
        String contentString = typedArray.getString(R.styleable.MyEditView_mev_content);
        // A color or size of 0 counts as not set and leaves the layout's own value, so a color
        // that resolves to 0 (fully transparent) cannot be applied through these attributes.
        int nameColor = typedArray.getColor(R.styleable.MyEditView_mev_nameColor, 0);
        int contentColor = typedArray.getColor(R.styleable.MyEditView_mev_textColor, 0);
        int hintContentColor = typedArray.getColor(R.styleable.MyEditView_mev_hintColor, 0);
        float nameTextSize = typedArray.getDimension(R.styleable.MyEditView_mev_nameSize, 0);
        float contentTextSize = typedArray.getDimension(R.styleable.MyEditView_mev_textSize, 0);

        Drawable rightIcon = typedArray.getDrawable(R.styleable.MyEditView_mev_drawableRight);
        boolean showLine = typedArray.getBoolean(R.styleable.MyEditView_mev_underline, true);
        boolean enableEdit = typedArray.getBoolean(R.styleable.MyEditView_mev_enableEdit, true);
        int inputMode = typedArray.getInt(R.styleable.MyEditView_mev_inputMode, 0);


        // Every attribute is copied into locals first, because the TypedArray must not be read
        // after recycle.
        typedArray.recycle();

        // Taps on the inner EditText go to this view's own click listener, so a row with editing
        // off can act as a button.
        etContent.setOnClickListener(v -> callOnClick());
        viewLine.setVisibility(showLine ? VISIBLE : GONE);

        tvName.setText(nameString);
        if (nameColor != 0) tvName.setTextColor(nameColor);
        if (contentColor != 0) etContent.setTextColor(contentColor);
        if (hintContentColor != 0) etContent.setHintTextColor(hintContentColor);
        // getDimension already returns pixels, so sizes are set in COMPLEX_UNIT_PX; for example
        // 16sp at scale 2 reads as 32 and is set as 32px rather than scaled again.
        if (nameTextSize != 0) tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        if (contentTextSize != 0)
            etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);

        etContent.setHint(hintString == null ? "" : hintString);
        etContent.setCursorVisible(enableEdit);

        // With editing off the field cannot take focus, so no keyboard opens and taps only reach
        // the forwarding above.
        if (!enableEdit) {
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
        } else {
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
        }

        etContent.setMaxLines(1);
        etContent.setText(contentString == null ? "" : contentString);

        etContent.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);

        // mev_inputMode maps 0 to plain text, 1 to whole numbers and 2 to decimals; any other
        // value keeps the layout's input type.
        switch (inputMode) {
            case 0:
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                break;
        }
    }

    public void setText(String text) {
        etContent.setText(text);
    }

    /**
     * Trims surrounding whitespace, so "  42 " returns "42" and a field of only spaces returns an
     * empty string.
     */
    public String getText() {
        return etContent.getText().toString().trim();
    }


}
