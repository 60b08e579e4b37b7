/*
 * Runs aapt over the manifest and resources, then checks that each public field of R's nested
 * classes appears as a line in the generated symbol table.
 */
package com.WelvoVik.SushadhuSobKhabarRecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdNamesItsResource() throws Exception {
        // A nonzero exit fails the test before target/R.txt is read.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S",
            "src/main/res", "-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
        // Rewrites array lines so they read the way a Java List prints, such as [0x7f010000,
        // 0x7f010001].
        String symbols = Files.readString(Path.of("target/R.txt"))
            .replace("int[]", "int").replace("{ ", "[").replace(" }", "]");
        for (Class<?> type : R.class.getClasses()) {
            String kind = type.getSimpleName();
            for (Field field : type.getFields()) {
                Object id = field.get(null);
                if (id instanceof int[]) {
                    id = Arrays.stream((int[]) id).mapToObj("0x%08x"::formatted).toList();
                } else if (!kind.equals("styleable")) {
                    id = "0x%08x".formatted(id);
                }
                String line = "int " + kind + " " + field.getName() + " " + id + "\n";
                assertTrue(line, symbols.contains(line));
            }
        }
    }
}
