/*
 * Each call asks the ephemeral database for its session DAO.
 */
package unnamed

import com.dornenex.toxx.data.db.ToxxEphemeralDatabase

class EphemeralDatabaseProvider(
    val database: ToxxEphemeralDatabase,
) : () -> SessionDao {
    override fun invoke() = database.sessionDao()
}
