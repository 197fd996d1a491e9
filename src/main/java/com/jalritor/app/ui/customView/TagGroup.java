/*
 * A wrapping row layout of rounded, clickable text labels. setTags and addTag create the labels as
 * TagView children. Each TagView takes its padding, text size, border width and typeface from the
 * group when it is created, but reads the group's colours again on every press change. onMeasure
 * and onLayout both place visible children left to right and start a new line when the next child
 * would pass the right edge. onLayout then shifts each line for the chosen gravity. Clicks report
 * the label text to OnTagClickListener, and the tag texts are saved and restored with the view's
 * instance state.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.jalritor.app.R;
import com.jalritor.app.utils.CrashLogger;

import java.util.ArrayList;
import java.util.List;

public class TagGroup extends ViewGroup {
    /**
     * Fallback values used when neither the attributes nor the TagGroup style supply a value for
     * an index.
     */
    private final int defaultBorderColor = Color.rgb(73, 193, 32);
    private final int defaultTextColor = Color.rgb(73, 193, 32);
    private final int defaultFillColor = Color.WHITE;
    private final int defaultSelectedTextColor = Color.WHITE;
    private final int defaultSelectedBackgroundColor = Color.rgb(237, 237, 237);
    /**
     * Field initialisers run after the ViewGroup constructor has finished, so getResources is
     * already usable for these conversions.
     */
    private final float defaultBorderWidth = dpToPx(0.5f);
    private final float defaultTextSize = spToPx(13f);
    private final float defaultHorizontalSpacing = dpToPx(8f);
    private final float defaultVerticalSpacing = dpToPx(4f);
    private final float defaultHorizontalPadding = dpToPx(12f);
    private final float defaultVerticalPadding = dpToPx(3f);
    /**
     * Package-visible so the inner TagView can read them.
     */
    int borderColor;
    int textColor;
    int backgroundColor;
    int selectedTextColor;
    int selectedBackgroundColor;
    float borderWidth;
    float textSize;
    /**
     * Padding and spacing are cut to whole pixels: 12 dp at density 1.5 (18 px) stays 18, while 3
     * dp at density 2.75 (8.25 px) becomes 8.
     */
    int horizontalPadding;
    int verticalPadding;
    OnTagClickListener onTagClickListener;
    Typeface typeface;
    /**
     * Rebuilt on every onLayout pass, with one list per wrapped line that holds the computed
     * positions of that line's children.
     */
    List<ArrayList<TagLayoutInfo>> lines = new ArrayList<>();
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * One listener is shared by all tags, and it reads the text of whichever view was clicked.
     */
    private TagClickListener clickListener = new TagClickListener();
    /**
     * Read only in onLayout, where LEFT keeps the positions computed by the wrapping pass.
     */
    private TagGroup.TagGravity gravity = TagGravity.LEFT;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values are read by index into R.styleable.TagGroup. Reordering that array silently swaps
        // which value lands in which field.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TagGroup, defStyle, R.style.TagGroup);
        // recycle in finally releases the TypedArray even if one of the reads throws.
        try {
            borderColor = a.getColor(1,
                    defaultBorderColor);
            textColor = a.getColor(15,
                    defaultTextColor);
            backgroundColor = a.getColor(0,
                    defaultFillColor);
            selectedTextColor = a.getColor(6,
                    defaultSelectedTextColor);
            selectedBackgroundColor = a.getColor(
                    14, defaultSelectedBackgroundColor);

            borderWidth = a.getDimension(2,
                    defaultBorderWidth);
            textSize = a.getDimension(16,
                    defaultTextSize);

            horizontalSpacing = (int) a.getDimension(
                    9,
                    defaultHorizontalSpacing);
            verticalSpacing = (int) a.getDimension(
                    18, defaultVerticalSpacing);

            horizontalPadding = (int) a.getDimension(
                    8,
                    defaultHorizontalPadding);
            verticalPadding = (int) a.getDimension(
                    17, defaultVerticalPadding);
        } finally {
            a.recycle();
        }

    }

    /**
     * Assumes every child is a TagView, which is what addTag creates; a child of any other type
     * makes this cast throw.
     */
    protected TagView getTagView(int position) {
        return (TagView) getChildAt(position);
    }

    /**
     * Converts using the current display metrics; spToPx also applies the user's font scale.
     */
    public float dpToPx(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics());
    }

    public float spToPx(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpValue,
                getResources().getDisplayMetrics());
    }

    /*
     * @see android.view.ViewGroup#generateLayoutParams(android.util.AttributeSet)
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get TagLayoutParams, which carry only width and height.
        return new TagLayoutParams(getContext(), attrs);
    }

    public TagGravity getGravity() {
        return gravity;
    }

    /**
     * Texts come back in child order and include tags whose view is GONE; an empty group gives an
     * empty array.
     */
    public String[] getTags() {

        int count = getChildCount();
        final List<String> tags = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            final TagView tagView = getTagView(i);
            tags.add(tagView.getText().toString());
        }
        return tags.toArray(new String[tags.size()]);
    }

    /**
     * Position computed for one child inside the padded area, before gravity shifts it.
     */
    class TagLayoutInfo {
        View child;
        int left;
        int top;
        int right;
        int bottom;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentLeft = this.getPaddingLeft();
        // The right and bottom limits are in the group's own coordinates, so r - l is its width.
        int parentRight = r - l - this.getPaddingRight();
        int parentTop = this.getPaddingTop();
        int parentBottom = b - t - this.getPaddingBottom();
        lines.clear();
        int lineRowCount = 0;
        int childLeft = parentLeft, childTop = parentTop;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            // GONE children are skipped and take up neither space nor spacing.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // A child wraps only when it is not first on its line, so a tag wider than the row is
            // still placed and overflows. Example: with a right limit of 300, a child at left 250
            // that is 80 wide reaches 330 and wraps.
            if (childLeft > parentLeft && childLeft + cWidth > parentRight) {
                childLeft = parentLeft;
                // The next line starts below the tallest child of the finished line plus the
                // vertical spacing, and its height restarts at the wrapping child's height.
                childTop += lineHeight + verticalSpacing;
                lineHeight = cHeight;
                lineRowCount++;
            } else {
                lineHeight = Math.max(lineHeight, cHeight);
            }

            ArrayList<TagLayoutInfo> lineViews = new ArrayList<>();
            // lineRowCount only ever grows by one, so the list for the current line either already
            // exists or is the next one to be added.
            if (lines.size() == lineRowCount) {

                lines.add(lineViews);
            } else {
                lineViews = lines.get(lineRowCount);
            }
            TagLayoutInfo info = new TagLayoutInfo();
            info.child = child;
            info.left = childLeft;
            info.top = childTop;
            info.right = childLeft + cWidth;
            info.bottom = childTop + cHeight;
            lineViews.add(info);
            // Spacing is added after each child, so the next child's wrap check includes it;
            // gravity uses the last child's right edge, so trailing spacing does not count.
            childLeft += cWidth + horizontalSpacing;
        }
        for (int i = 0; i < lines.size(); i++) {
            ArrayList<TagLayoutInfo> lineViews1 = lines.get(i);
            if (lineViews1.size() > 0) {
                // Free space on a line is the gap from the last child's right edge to the right
                // limit. With a limit of 300 and a last right edge of 240, MIDDLE shifts the line
                // by 30 and RIGHT by 60.
                int leftPading = parentRight - lineViews1.get(lineViews1.size() - 1).right;
                int leftPadingOneSide = leftPading / 2;
                for (int j = 0; j < lineViews1.size(); j++) {
                    TagLayoutInfo info = lineViews1.get(j);
                    // For any non-null gravity exactly one of the three branches lays out the
                    // child.
                    if (getGravity() == TagGravity.MIDDLE) {
                        info.child.layout(info.left + leftPadingOneSide, info.top,
                                info.right + leftPadingOneSide, info.bottom);
                    }
                    if (getGravity() == TagGravity.LEFT) {
                        info.child.layout(info.left, info.top,
                                info.right, info.bottom);
                    }
                    if (getGravity() == TagGravity.RIGHT) {
                        info.child.layout(info.left + leftPading, info.top,
                                info.right + leftPading, info.bottom);
                    }


                }
            }
        }

    }

    /*
     * @see android.view.ViewGroup#onMeasure(int, int)
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapping here starts from 0 and compares against widthSize minus the horizontal padding.
        int widthMod = MeasureSpec.getMode(widthMeasureSpec);
        int heightMod = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured against the group's specs minus its padding before their sizes are
        // read below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childTop = 0;
        int lineCount = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Example: with 200 px inside the padding, 8 px spacing and three tags 90 wide, the
            // first two fit (98 + 90 = 188). The third sees 196 + 90 > 200 and wraps, giving two
            // lines.
            if (lineWidth > 0 && lineWidth + cWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                childTop += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = cHeight;
                lineCount++;
            } else {
                lineHeight = Math.max(cHeight, lineHeight);
            }
            // lineWidth keeps the trailing spacing, so a group that fits on one line asks for one
            // spacing more than its tags need.
            lineWidth += cWidth + horizontalSpacing;
        }

        // Height is the top of the last line plus that line's height plus vertical padding; with
        // no visible children it is just the padding.
        int desireHeight = getPaddingTop() + getPaddingBottom() + childTop + lineHeight;
        // Once any line wraps, the group asks for the whole offered width; otherwise it asks only
        // for its single line plus padding.
        int desireWidth = lineCount == 0 ? getPaddingLeft() + getPaddingRight() + lineWidth : widthSize;

        int finalWidth, finalHeight;
        // EXACTLY takes the parent's size as given, while AT_MOST and UNSPECIFIED use the desired
        // size as computed above.
        switch (widthMod) {
            case MeasureSpec.EXACTLY:
                finalWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
            default:
                finalWidth = desireWidth;
                break;
        }
        switch (heightMod) {
            case MeasureSpec.EXACTLY:
                finalHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
            default:
                finalHeight = desireHeight;
                break;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that this class did not write is passed straight up to the superclass.
        if (!(state instanceof TagGroupSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        TagGroupSavedState savedState = (TagGroupSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restoring replaces all current tags with the saved texts and rebuilds the TagViews with
        // the group's current styling.
        setTags(savedState.tags);
    }

    @Override
    public Parcelable onSaveInstanceState() {

        Parcelable superState = super.onSaveInstanceState();
        TagGroupSavedState savedState = new TagGroupSavedState(superState);
        // Only the tag texts are saved; the click listener, gravity and typeface are not part of
        // the state.
        savedState.tags = getTags();
        return savedState;
    }

    /**
     * Read on the next onLayout pass.
     */
    public void setGravity(TagGravity gravity) {
        this.gravity = gravity;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;

    }

    /**
     * Replaces the current tags with the given ones.
     */
    public void setTags(Iterable<String> tags) {
        // A null iterable simply clears the group.
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag);
            }
        }
    }

    /**
     * Replaces the current tags with the given ones.
     */
    public void setTags(String... tags) {
        // Varargs form, so a call with no arguments clears the group.
        removeAllViews();
        for (String tag : tags) {
            addTag(tag);
        }
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    protected void addTag(CharSequence tag) {
        final TagView newTagView = new TagView(getContext(), tag);
        newTagView.setOnClickListener(clickListener);
        // The group's typeface overrides the font the TagView loaded in its constructor, but only
        // for tags added after setTypeface.
        if (typeface != null) {
            newTagView.setTypeface(typeface);
        }
        // addView makes the group measure and lay out again.
        TagGroup.this.addView(newTagView);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public enum TagGravity {
        LEFT, MIDDLE, RIGHT
    }

    /**
     * LayoutParams for {@link TagGroup}.
     */
    public static class TagLayoutParams extends ViewGroup.LayoutParams {

        public TagLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

        }

        public TagLayoutParams(int width, int height) {
            super(width, height);
        }

    }

    /**
     * The tag view which shows a label in a rounded border.
     */
    class TagView extends AppCompatTextView {
        /**
         * True while a finger is down inside the tag; updateColors picks the selected colours from
         * it.
         */
        private boolean pressed = false;
        private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Geometry built in onSizeChanged and drawn in onDraw: two corner squares for the rounded
         * ends, two rectangles covering the middle, and the outline path.
         */
        private RectF leftCornerRect = new RectF();
        private RectF rightCornerRect = new RectF();
        private RectF horizontalRect = new RectF();
        private RectF verticalRect = new RectF();
        /**
         * Bounds captured on ACTION_DOWN, used to check whether the finger has left the tag.
         */
        private Rect touchRect = new Rect();
        private Path borderPath = new Path();

        public TagView(Context context, CharSequence tag) {
            super(context);

            // Border width is copied from the group once, when the tag is built.
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            fillPaint.setStyle(Paint.Style.FILL);

            // Padding, text size and layout params come from the group's current fields, so those
            // must be set before the tag is created.
            setPadding(horizontalPadding, verticalPadding, horizontalPadding,
                    verticalPadding);
            setLayoutParams(new TagLayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setGravity(Gravity.CENTER);
            setText(tag);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // If the font cannot be loaded, the failure is logged and the tag keeps its default
            // typeface.
            try {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_light);
                setTypeface(typeface);
            } catch (Exception e) {
                CrashLogger.logError("TagGroup", "caught exception in TagView() setFont");
            }
            setFocusable(false);
            updateColors();
        }

        private void updateColors() {
            borderPaint.setColor(borderColor);
            fillPaint.setColor(backgroundColor);
            setTextColor(textColor);
            // Normal colours are set first and then overridden while pressed, so releasing the tag
            // restores them.
            if (pressed) {
                setTextColor(selectedTextColor);
                fillPaint.setColor(selectedBackgroundColor);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // Fill is drawn first and the border on top of it, then super.onDraw draws the text
            // above both.
            canvas.drawArc(leftCornerRect, -180, 90, true, fillPaint);
            canvas.drawArc(leftCornerRect, -270, 90, true, fillPaint);
            canvas.drawArc(rightCornerRect, -90, 90, true, fillPaint);
            canvas.drawArc(rightCornerRect, 0, 90, true, fillPaint);
            canvas.drawRect(horizontalRect, fillPaint);
            canvas.drawRect(verticalRect, fillPaint);
            canvas.drawPath(borderPath, borderPaint);

            super.onDraw(canvas);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int l, t, r, b;
            // Insetting by the border width keeps the stroke inside the view. Example: w 100, h 30
            // and border 1 give l = t = 1, r = 99, b = 29 and cornerDimension 28.
            l = (int) borderWidth;
            t = (int) borderWidth;
            r = (int) (w + l - borderWidth * 2);
            b = (int) (h + t - borderWidth * 2);
            int cornerDimension = b - t;
            // Each corner square is as wide as the tag's inner height, so its two quarter arcs
            // form a semicircular end.
            leftCornerRect.set(l, t, l + cornerDimension, t + cornerDimension);
            rightCornerRect.set(r - cornerDimension, t, r, t + cornerDimension);

            // The path is rebuilt from scratch on each size change, from four quarter arcs and
            // four straight edges.
            borderPath.reset();
            borderPath.addArc(leftCornerRect, -180, 90);
            borderPath.addArc(leftCornerRect, -270, 90);
            borderPath.addArc(rightCornerRect, -90, 90);
            borderPath.addArc(rightCornerRect, 0, 90);
            // ct is the corner radius, 14 px in the example above.
            int ct = (int) (cornerDimension / 2f);
            borderPath.moveTo(l + ct, t);
            borderPath.lineTo(r - ct, t);
            borderPath.moveTo(l + ct, b);
            borderPath.lineTo(r - ct, b);
            borderPath.moveTo(l, t + ct);
            borderPath.lineTo(l, b - ct);
            borderPath.moveTo(r, t + ct);
            borderPath.lineTo(r, b - ct);

            // The two rectangles fill what the corner arcs leave uncovered between the ends.
            horizontalRect.set(l, t + ct, r, b - ct);
            verticalRect.set(l + ct, t, r - ct, b);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Pressing only changes colours; whether a click happens is still decided by
                    // super.onTouchEvent.
                    getDrawingRect(touchRect);
                    pressed = true;
                    updateColors();
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Leaving the captured bounds drops the pressed look, and moving back inside
                    // does not restore it.
                    if (!touchRect.contains((int) event.getX(),
                            (int) event.getY())) {
                        pressed = false;
                        updateColors();
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    updateColors();
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    pressed = false;
                    updateColors();
                    invalidate();
                    break;

            }

            // Always delegates, so the TextView's own click handling can fire the shared
            // TagClickListener.
            return super.onTouchEvent(event);
        }
    }

    static class TagGroupSavedState extends BaseSavedState {
        /**
         * CREATOR is the Parcelable factory Android uses to read this state back.
         */
        public static final Creator<TagGroupSavedState> CREATOR = new TagGroupStateCreator();
        String[] tags;
        int tagCount;

        /**
         * Reading must follow the order of writeToParcel: superclass state, then the count, then
         * the strings into an array of that size.
         */
        public TagGroupSavedState(Parcel source) {
            super(source);
            tagCount = source.readInt();
            tags = new String[tagCount];
            source.readStringArray(tags);
        }

        public TagGroupSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The count is written first so the reader can size the array before readStringArray
            // fills it.
            tagCount = tags.length;
            out.writeInt(tagCount);
            out.writeStringArray(tags);
        }
    }

    private class TagClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // Only TagViews are given this listener, so the cast holds; nothing happens if no
            // OnTagClickListener is set.
            final TagView tagView = (TagView) view;
            if (TagGroup.this.onTagClickListener != null)
                TagGroup.this.onTagClickListener.onTagClick(tagView.getText().toString());

        }
    }

}
