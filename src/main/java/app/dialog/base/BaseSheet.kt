package app.dialog.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets. */
open class BaseSheet : BottomSheetDialogFragment()
