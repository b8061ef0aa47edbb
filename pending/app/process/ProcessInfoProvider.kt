package app.process

import H6.F_2
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessInfoProvider {

    /**
     * Builds the process details from the given name, pid and importance, not marked as the default process.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): F_2.e_2.d_2.a_2.c_2 = buildProcessInfo(
        processName = processName,
        pid = pid,
        importance = importance
    )

    /**
     * Builds the process details from the given parameters.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): F_2.e_2.d_2.a_2.c_2 = F_2.e_2.d_2.a_2.c_2.a()
        .e( processName )
        .d( pid )
        .c( importance )
        .b( isDefaultProcess )
        .a()

    /**
     * Lists all running processes for the current application's UID.
     */
    fun getAppProcesses(context: Context): List<F_2.e_2.d_2.a_2.c_2> {

        // Only processes running under this app's UID are listed.
        val myUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        // A missing ActivityManager or a null process list yields an empty list, not null.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == myUid }
            .map {
                // The default process is the one whose name equals the manifest's application
                // process name.
                F_2.e_2.d_2.a_2.c_2.a()
                    .e( it.processName )
                    .d( it.pid )
                    .c( it.importance )
                    .b( it.processName == defaultProcessName )
                    .a()
            }
    }

    private val currentProcessName
        get() = if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU )
        Process.myProcessName() else Application.getProcessName() ?: ""

    /**
     * Finds the process details for the current process by matching the current PID,
     * or constructs them with the current process name and PID if not found.
     */
    fun getCurrentProcessInfo(context: Context): F_2.e_2.d_2.a_2.c_2 {

        val currentPid = Process.myPid()

        return getAppProcesses( context )
            .firstOrNull { it.c() == currentPid }
            ?: buildProcessInfo(
                processName = currentProcessName,
                pid = currentPid
            )
    }
}
