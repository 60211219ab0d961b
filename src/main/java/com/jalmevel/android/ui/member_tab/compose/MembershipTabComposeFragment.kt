/*
 * Shows the membership tab as a Fragment whose whole view is a Compose tree. Hilt injects the
 * navigation object, and onCreateView builds a ComposeView that draws MembershipTabScreen inside
 * the legacy theme, passing that object down.
 */
package com.jalmevel.android.ui.member_tab.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.history.compose.theme.JalmeVelThemeLegacy
import com.jalmevel.android.ui.member_tab.compose.view.MembershipTabScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MembershipTabComposeFragment : Hilt_MembershipTabComposeFragment() {

    /**
     * Hilt fills this during onAttach, before onCreateView runs, so the composition never reads an
     * uninitialized lateinit.
     */
    @Inject
    lateinit var featureNavigation: FeatureNavigation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                JalmeVelThemeLegacy {
                    MembershipTabScreen(navigation = featureNavigation)
                }
            }
        }
    }
}
