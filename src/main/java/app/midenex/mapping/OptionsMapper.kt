/*
 * Converts condition wrappers, whose options map keys to lists of components, into
 * ConditionWrapper models. Plain components go through ComponentMapper, and wrappers nested in an
 * option list are converted here recursively.
 */
package app.midenex.mapping

import app.valrerex.ConditionWrapper
import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ConditionWrapperDraneFenComponentResponse

class OptionsMapper(
    private val componentMapper: ComponentMapper
) {

    private fun mapOptions(options: Map<String, List<Any>>): Map<String, List<UiItem>> =
        options.mapValues { (_, components) ->
            components.mapNotNull { component ->
                // Nested condition wrappers are mapped recursively
                if (component is ConditionWrapperDraneFenComponentResponse) {
                    // ComponentMapper has no branch for wrappers, so this check must run before
                    // delegating, or nested wrappers would be dropped.
                    return@mapNotNull mapCondition(component)
                }

                componentMapper.mapComponent(component)
            }
        }

    fun mapCondition(response: ConditionWrapperDraneFenComponentResponse): ConditionWrapper {
        return ConditionWrapper(response.id, mapOptions(response.options))
    }
}
