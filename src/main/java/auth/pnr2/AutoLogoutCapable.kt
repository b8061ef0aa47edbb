/*
 * Marker interface that declares nothing beyond what AutoLogoutPort declares.
 */
package auth.pnr2

import app.syncapi.AutoLogoutPort

interface AutoLogoutCapable : AutoLogoutPort
