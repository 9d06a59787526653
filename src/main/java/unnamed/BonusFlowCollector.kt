package unnamed

import android.content.Context
import android.widget.Toast
import com.dornenex.toxx.R

/** The shop's result: a failure's message (e.g. not enough gold on the server), or that it was redeemed. */
class BonusFlowCollector(private val context: Context) : (DataResult<*>) -> Unit {
    override fun invoke(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> Toast.makeText(context, R.string.bonus_shop_redeeming_succeeded, Toast.LENGTH_SHORT).show()
            is DataResult.Failure -> Toast.makeText(context, context.getErrorMessage(result.exception), Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }
}
