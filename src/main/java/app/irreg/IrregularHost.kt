/*
 * View host that gives banner components the travel-info and technical irregularity presenters.
 */
package app.irreg

import app.ui.base.BaseView

interface IrregularHost : BaseView {

    val travelInfoPresenter: TravelInfoIrregularPresenter
    val technicalPresenter: TechnicalIrregularPresenter
}
