/*
 * Implemented by the generated component to inject dependencies into a QuickActionsSheet.
 */
package quickactions;

public interface FragmentInjector {
    void inject(QuickActionsSheet quickActionsSheet);
}
