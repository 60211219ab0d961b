/*
 * Tracks the country, state, zip and two consent flags of a sign-up form and reports whether all
 * of them pass. Each setter stores its value and pushes new results into the PublishSubjects it
 * affects, and isValid combines the four streams into one debounced Boolean. A PublishSubject does
 * not replay past values, so callers must subscribe to isValid before calling the setters. No
 * value comes out until each of the four streams has emitted once, and setCountry is the one
 * setter that feeds all four.
 */
package com.jalmevel.android.ui.account

import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SignUpConfirmCountryValidator {

  /**
   * The starting id or index of -1 and empty strings are what the validators treat as nothing
   * selected.
   */
  private var country : Country = Country(-1, "", "")
  private var state : State = State(-1, "", "")
  private var zip : String = ""
  private var tcsApproved : Boolean = false
  private var policyApproved : Boolean = false

  /**
   * One stream per rule, each fed only by the matching private validate method.
   */
  private val countryValid : PublishSubject<Boolean> = PublishSubject.create()
  private val stateValid : PublishSubject<Boolean> = PublishSubject.create()
  private val zipValid : PublishSubject<Boolean> = PublishSubject.create()
  private val consentValid: PublishSubject<Boolean> = PublishSubject.create()

  /**
   * A new country can change whether a state is needed, so every rule is recomputed.
   */
  fun setCountry(country: Country) {
    this.country = country
    validateCountry()
    validateState()
    validateZip()
    validateConsent()
  }

  /**
   * The zip rule depends on the state, since a zip is needed only when the state has a code.
   */
  fun setState(state: State) {
    this.state = state
    validateState()
    validateZip()
  }

  fun setZip(zip : String) {
    this.zip = zip
    validateZip()
  }

  fun setTCsApproved(approved: Boolean){
    tcsApproved = approved
    validateConsent()
  }

  fun setPolicyApproved(approved: Boolean){
    policyApproved = approved
    validateConsent()
  }

  /**
   * After this, the state check passes only if the country needs no state, and the zip check
   * passes for any zip.
   */
  fun resetStateToDefault() {
    this.state = defaultState
    validateState()
    validateZip()
  }

  /**
   * Only id 37 needs a state; null or any other id returns false.
   */
  fun isStateRequired(country: Country?) : Boolean {
    if (country != null) {
      return (country.id == 37)
    }
    return false
  }

  /**
   * A state index of -1, as in defaultState, counts as none chosen.
   */
  fun isStateValid() : Boolean = !isStateRequired(country) || state.index != -1

  /**
   * The empty code of the default state makes a zip optional.
   */
  fun isZipRequired(state: State) : Boolean = state.code.isNotEmpty()

  // Checks the first three digits of the zip against the ranges allowed for the selected state
  fun validateStateAndZip() : Boolean {
    // The zip needs at least three characters or substring throws, and toInt throws
    // NumberFormatException on non-digits. Leading zeros are dropped, so "06510" gives "065",
    // which becomes 65; that is why the low ranges have two digits.
    val zip3 = zip.substring(0, 3)

    // Single-value ranges such as 850..850 accept one prefix. Example: state "CA" with zip "94105"
    // gives 941, which falls in 930..961, so the result is true. Unknown codes, including the
    // empty default, give false.
    return when(state.code) {
      "AK" -> zip3.toInt() in 995..999
      "AL" -> zip3.toInt() in 350..352 || zip3.toInt() in 354..369
      "AR" -> zip3.toInt() in 716..729
      "AZ" -> zip3.toInt() in 850..850 || zip3.toInt() in 852..853
              || zip3.toInt() in 855..857 || zip3.toInt() in 859..860
              || zip3.toInt() in 863..865
      "CA" -> zip3.toInt() in 900..908 || zip3.toInt() in 910..928
              || zip3.toInt() in 930..961
      "CO" -> zip3.toInt() in 800..816
      "CT" -> zip3.toInt() in 60..69
      "DC" -> zip3.toInt() in 200..200 || zip3.toInt() in 202..205
      "DE" -> zip3.toInt() in 197..199
      "AE" -> zip3.toInt() in 90..99
      "AA" -> zip3.toInt() in 340..340
      "AP" -> zip3.toInt() in 962..966
      "FL" -> zip3.toInt() in 320..339 || zip3.toInt() in 341..342
              || zip3.toInt() in 344..344 || zip3.toInt() in 346..347
              || zip3.toInt() in 349..349
      "GA" -> zip3.toInt() in 300..319 || zip3.toInt() in 399..399
      "GU" -> zip3.toInt() in 969..969
      "HI" -> zip3.toInt() in 967..968
      "IA" -> zip3.toInt() in 500..528
      "ID" -> zip3.toInt() in 832..838
      "IL" -> zip3.toInt() in 600..620 || zip3.toInt() in 622..629
      "IN" -> zip3.toInt() in 460..470 || zip3.toInt() in 472..479
      "KS" -> zip3.toInt() in 660..662 || zip3.toInt() in 664..679
      "KY" -> zip3.toInt() in 400..427 || zip3.toInt() in 471..471
      "LA" -> zip3.toInt() in 700..701 || zip3.toInt() in 703..708
              || zip3.toInt() in 710..714
      "MA" -> zip3.toInt() in 10..27 || zip3.toInt() in 55..55
      "MD" -> zip3.toInt() in 206..212 || zip3.toInt() in 214..219
      "ME" -> zip3.toInt() in 39..49
      "MI" -> zip3.toInt() in 480..499
      "MN" -> zip3.toInt() in 550..551 || zip3.toInt() in 553..566
      "MO" -> zip3.toInt() in 630..631 || zip3.toInt() in 633..641
              || zip3.toInt() in 644..658
      "MS" -> zip3.toInt() in 386..397
      "MT" -> zip3.toInt() in 590..599
      "NC" -> zip3.toInt() in 270..289
      "ND" -> zip3.toInt() in 567..567 || zip3.toInt() in 580..588
      "NE" -> zip3.toInt() in 680..681 || zip3.toInt() in 683..693
      "NH" -> zip3.toInt() in 30..38
      "NJ" -> zip3.toInt() in 70..89
      "NM" -> zip3.toInt() in 870..875 || zip3.toInt() in 877..884
      "NV" -> zip3.toInt() in 889..891 || zip3.toInt() in 893..895
              || zip3.toInt() in 897..898
      "NY" -> zip3.toInt() in 5..5 || zip3.toInt() in 100..149
      "OH" -> zip3.toInt() in 430..459
      "OK" -> zip3.toInt() in 730..731 || zip3.toInt() in 734..741
              || zip3.toInt() in 743..749
      "OR" -> zip3.toInt() in 970..979
      "PA" -> zip3.toInt() in 150..196
      "VI" -> zip3.toInt() in 8..8
      "RI" -> zip3.toInt() in 28..29
      "SC" -> zip3.toInt() in 290..299
      "SD" -> zip3.toInt() in 570..577
      "TN" -> zip3.toInt() in 370..385
      "TX" -> zip3.toInt() in 733..733 || zip3.toInt() in 750..799
              || zip3.toInt() in 885..885
      "UT" -> zip3.toInt() in 840..847
      "VA" -> zip3.toInt() in 201..201 || zip3.toInt() in 220..246
      "VT" -> zip3.toInt() in 50..54 || zip3.toInt() in 56..59
      "WA" -> zip3.toInt() in 980..986 || zip3.toInt() in 988..994
      "WI" -> zip3.toInt() in 530..532 || zip3.toInt() in 534..535
              || zip3.toInt() in 537..549
      "WV" -> zip3.toInt() in 247..266
      "WY" -> zip3.toInt() in 820..831
      else -> false
    }
  }

  /**
   * combineLatest recomputes the AND whenever any stream emits, using the last value of the
   * others, and hide() keeps callers from reaching the subjects. debounce passes a result only
   * after 100 ms with no newer one, so the four emissions from one setCountry call arrive as one
   * value.
   */
  fun isValid(): Observable<Boolean> = Observable
      .combineLatest(listOf(countryValid.hide(),
          stateValid.hide(),
          zipValid.hide(),
          consentValid.hide())) {
        (it[0] as Boolean)
        && (it[1] as Boolean)
        && (it[2] as Boolean)
        && (it[3] as Boolean)
      }
      .debounce(100, TimeUnit.MILLISECONDS)

  /**
   * Being a getter, it builds a new State on each read.
   */
  val defaultState : State
    get() = State(-1, "", "")

  /**
   * Any id other than -1 counts as a chosen country.
   */
  private fun validateCountry() = countryValid.onNext(country.id != -1)

  private fun validateState() = stateValid.onNext(isStateValid())

  private fun validateConsent() = consentValid.onNext(tcsApproved && policyApproved)

  /**
   * Only the length is checked, so any five characters pass when a zip is needed, and any zip
   * passes when it is not.
   */
  private fun validateZip() {
    if (!isZipRequired(state) || zip.length == 5) {
      zipValid.onNext(true)
    } else {
      zipValid.onNext(false)
    }
  }
}
