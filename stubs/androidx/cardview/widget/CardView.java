/*
 * Unlike the support library's CardView, which draws rounded corners, elevation and a card
 * background, this draws none of them.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's CardView: a plain FrameLayout holding the card's content.
 */
public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
