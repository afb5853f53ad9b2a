package org.havi.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stands in for the player's HAVi class of this name: the scene fills a 1920x1080 window, and
 * closing the window ends the JVM.
 */
public class HSceneFactory {

    private static final HSceneFactory instance = new HSceneFactory();

    public static HSceneFactory getInstance() {
        return instance;
    }

    public HScene getDefaultHScene() {
        final Frame frame = new Frame();
        final HScene scene = new HScene();
        scene.setPreferredSize(new Dimension(1920, 1080));
        frame.add(scene);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
        return scene;
    }
}
