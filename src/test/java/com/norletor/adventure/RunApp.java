package com.norletor.adventure;

import android.app.Activity;

import com.norletor.adventure.model.Item;
import com.norletor.adventure.toolUtils.Config;

import org.junit.Test;

/**
 * Runs the app from its launcher against the content stand-in and prints the screen it reaches
 * and the guides it then holds. Started by the README's run command, not by the test run.
 */
public class RunApp extends AppTest {

    @Test
    public void run() {
        System.out.println("Content: " + Config.jsonUrl);
        Activity screen = handOver(loadContent());
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        for (Item item : Config.jsonData.guides) {
            System.out.println(item.isNative() ? "  [native ad row]"
                    : "  " + item.getId() + ". " + item.getTitle() + (item.isLocked() ? " (locked)" : ""));
        }
    }
}
