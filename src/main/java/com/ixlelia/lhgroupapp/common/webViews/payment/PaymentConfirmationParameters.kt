/*
 * Two Parcelable holders of one confirmation string share a sealed parent, so code can pass either
 * kind through a Parcel and branch on which subtype it gets. Each writes only value and reads it
 * back in the same order. Each also replaces the data-class toString with constant text that omits
 * the value.
 */
package com.ixlelia.lhgroupapp.common.webViews.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
internal sealed class PaymentConfirmationParameters(
    open val value: String,
) : Parcelable {

    data class RefXPaymentConfirmationParameters(
        override val value: String,
    ) : PaymentConfirmationParameters(value) {
        /**
         * Fixed text, so value never appears in toString output, unlike the default data-class
         * toString.
         */
        override fun toString(): String {
            return "RefXPaymentConfirmationParameters(value=█████)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Writes only value, and createFromParcel must read exactly this one string in the
            // same order.
            out.writeString(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RefXPaymentConfirmationParameters> =
                object : Parcelable.Creator<RefXPaymentConfirmationParameters> {
                    override fun createFromParcel(parcel: Parcel): RefXPaymentConfirmationParameters {
                        // The !! throws NullPointerException if the parcel holds a null string,
                        // which writeToParcel never writes because value is non-null.
                        val value = parcel.readString()!!
                        return RefXPaymentConfirmationParameters(value)
                    }

                    override fun newArray(size: Int): Array<RefXPaymentConfirmationParameters?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class PaymentHubConfirmationParameters(
        override val value: String,
    ) : PaymentConfirmationParameters(value) {
        /**
         * The text names LHPaymentHubConfirmationParameters rather than this class, and likewise
         * leaves out the value.
         */
        override fun toString(): String {
            return "LHPaymentHubConfirmationParameters(value=█████)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeString(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentHubConfirmationParameters> =
                object : Parcelable.Creator<PaymentHubConfirmationParameters> {
                    override fun createFromParcel(parcel: Parcel): PaymentHubConfirmationParameters {
                        val value = parcel.readString()!!
                        return PaymentHubConfirmationParameters(value)
                    }

                    override fun newArray(size: Int): Array<PaymentHubConfirmationParameters?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
