package org.lorrerel.lima.widgets;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * A combo box whose popup is as wide as its widest item needs, even when the box itself is
 * narrower.
 */
public class JWideComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    /** True while the box lays out its own children, which must keep the real width. */
    protected boolean layingOut;

    @Override
    public void doLayout() {
        try {
            layingOut = true;
            super.doLayout();
        } finally {
            layingOut = false;
        }
    }

    /**
     * The popup takes its width from this size, so it is widened to the preferred width.
     */
    @Override
    public Dimension getSize() {
        Dimension size = super.getSize();
        if (!layingOut) {
            size.width = Math.max(size.width, getPreferredSize().width);
        }
        return size;
    }

}
