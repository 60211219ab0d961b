/*
 * Copies the four text-editor option lists (alignments, colours, background colours, fonts) from
 * the network type into TextEditorConfigurations, in the same order.
 */
package com.jalmevel.android.repositories.mapper.product

import com.jalmevel.android.modules.network.data.entities.product.display_info.ApiTextEditorConfigurations
import com.jalmevel.android.network.entities.responses.product.TextEditorConfigurations
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiTextEditorConfigurationToTextEditorConfigurationMapper : DataMapper<ApiTextEditorConfigurations, TextEditorConfigurations> {

    override fun map(data: ApiTextEditorConfigurations): TextEditorConfigurations {
        // Arguments are positional, so their order must match the TextEditorConfigurations
        // constructor.
        return TextEditorConfigurations(
                data.textAlignments,
                data.textColors,
                data.textBackgroundColors,
                data.textFonts
        )
    }

}
