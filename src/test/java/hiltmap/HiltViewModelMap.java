package hiltmap;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * A view model as Hilt's factory creates it for an activity of the app (the app's activity
 * component, its view-model keys and the view-model component's map), for tests that reach a
 * screen's view model without the screen's activity.
 */
public final class HiltViewModelMap {
    private HiltViewModelMap() {}

    public static <T extends ViewModel> T viewModel(ComponentActivity activity, Class<T> type) {
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint component =
                (HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint) new ActivityComponentManager(activity).generatedComponent();
        ViewModelProvider.Factory factory = new HiltViewModelFactory(component.getViewModelKeys(),
                activity.getDefaultViewModelProviderFactory(), component.getViewModelComponentBuilder());
        return new ViewModelProvider(activity, factory).get(type);
    }
}
