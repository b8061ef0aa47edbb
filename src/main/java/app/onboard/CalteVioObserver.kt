/*
 * Marker interface adding nothing beyond what AutoLogoutPort already declares.
 */
package app.onboard

import app.syncapi.AutoLogoutPort

interface CalteVioObserver : AutoLogoutPort
