/*
 * Anything that supplies a display label through getLabel.
 */
package com.belverio.tabletopgmhelper.utils;

public interface Labeled {
    String getLabel();
}
