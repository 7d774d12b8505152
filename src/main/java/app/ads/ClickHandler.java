/*
 * Routes a view click to a LayoutHolder: kind 0 passes the holder to the static
 * handlePrimaryClick, and any other kind calls the holder's handleSecondaryClick.
 */
package app.ads;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final LayoutHolder target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LayoutHolder.handlePrimaryClick(this.target);
                return;
            default:
                this.target.handleSecondaryClick();
                return;
        }
    }

    public ClickHandler(LayoutHolder layoutHolder, int kind) {
        this.kind = kind;
        this.target = layoutHolder;
    }
}
