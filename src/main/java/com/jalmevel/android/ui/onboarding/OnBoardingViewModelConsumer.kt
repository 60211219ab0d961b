/*
 * One Consumer class serves nine different subscriptions of OnBoardingViewModel. The constructor
 * fixes classId, and each accepted value is cast to the type its chosen handler takes and
 * forwarded to it.
 */
package com.jalmevel.android.ui.onboarding

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase

import io.reactivex.functions.Consumer

/**
 * Routes each emitted value to the [OnBoardingViewModel] handler selected by [classId].
 */
public class OnBoardingViewModelConsumer : Consumer<Any> {
  public val classId: Int
  
  public val viewModel: OnBoardingViewModel
  
  public constructor(viewModel: OnBoardingViewModel, classId: Int) {
    this.viewModel = viewModel
    this.classId = classId
  }
  
  public override fun accept(value: Any): Unit {
    // classId 0 to 7 each select one handler; any other id, such as 8 or -1, falls through to
    // onSignUpState. A value of the wrong type for the selected branch throws ClassCastException
    // at the cast.
    when (classId) {
      0 ->    viewModel.onSubscribeToListState(value as SocialAuthUseCase.SocialAuthState)
      1 ->    viewModel.onLoginUserFirstState(value as SocialAuthUseCase.SocialAuthState)
      2 ->    viewModel.onLoginUserSecondState(value as SocialAuthUseCase.SocialAuthState)
      3 ->    viewModel.onDownloadPanelsForEventData(value as Data)
      4 ->    viewModel.onSignInFirstState(value as SignInUseCase.SignInState)
      5 ->    viewModel.onSignInSecondState(value as SignInUseCase.SignInState)
      6 ->    viewModel.onSignInClickedResult(value as String)
      7 ->    viewModel.onSignUpData(value as Data)
      else ->    viewModel.onSignUpState(value as SignUpUseCase.SignUpState)
    }
  }
}
