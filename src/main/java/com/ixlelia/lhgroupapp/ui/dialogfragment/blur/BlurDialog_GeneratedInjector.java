package com.ixlelia.lhgroupapp.ui.dialogfragment.blur;

/**
 * Hilt_BlurDialog.inject() casts generatedComponent() to this type. The component injects the
 * BlurDialog fields and those of the concrete dialog it is handed.
 */
public interface BlurDialog_GeneratedInjector {
    void injectBlurDialog(BlurDialog blurDialog);
}
