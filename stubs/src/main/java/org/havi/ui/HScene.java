package org.havi.ui;

import java.awt.Container;

/**
 * Stands in for the player's HAVi class of this name.
 */
public class HScene extends Container {
}
