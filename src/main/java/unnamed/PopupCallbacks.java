/*
 * Lets a spinner configure and open its drop-down through one interface, whatever builds the
 * popup.
 */
package unnamed;

import android.widget.ListAdapter;

// What a spinner asks of its drop-down popup.
public interface PopupCallbacks {

    void setAdapter(ListAdapter adapter);

    void setPromptText(CharSequence text);

    CharSequence getPromptText();

    void setHorizontalOffset(int horizontalOffset);

    void show(int textDirection,int textAlignment);
}
