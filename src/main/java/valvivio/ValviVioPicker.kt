package valvivio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [ValviVio] as the list screens call it: [values] as buttons, [pickedOption] selected, [onOptionPicked] with the tapped index. */
@Composable
fun valviVio(
    values: List<String>,
    modifier: Modifier = Modifier,
    onOptionPicked: (Int) -> Unit = {},
    pickedOption: Int = 0,
) = ValviVio(itemNames = values, modifier = modifier, onIndexChange = onOptionPicked, selectedIndex = pickedOption)
