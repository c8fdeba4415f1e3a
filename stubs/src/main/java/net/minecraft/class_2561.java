// Stand-in for Minecraft's Component.
package net.minecraft;

public interface class_2561 {

    static class_2561 method_43473() {

        return method_43470("");
    }

    static class_5250 method_43470(String text) {

        return new class_5250(text);
    }
}
