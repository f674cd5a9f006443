package com.norletor.adventure.appAds.nativeTemplate;

/**
 * Style of a TemplateView; the Builder's default style is the only one the app uses.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
