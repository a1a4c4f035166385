/*
 * Bottom-sheet dialog that searches users by the typed text, shows them as a paged list and hands
 * the tapped user to mListener. The view model keeps the page, a load type and the user list, and
 * publishes an integer result. Search actions reset to page 1 with type 1. Loading more raises the
 * page, with type 1 from loadNextPage or type 2 from the swipe footer. initData turns each result
 * into a full adapter rebuild, an appended range, or an empty or error state. viewModel is
 * lateinit and assigned in initView, so initView must run before any other init method touches it.
 */
package com.galvinor.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.alleza.R
import com.alleza.base.XsBaseBottomDialogFragment
import com.alleza.bean.UserEntity
import com.alleza.ktx.setThrottledClick
import com.galvinor.adapter.ShareUserAdapter
import com.galvinor.databinding.DialogXsShareUserBinding
import com.galvinor.view.viewmodel.XsShareUserDialogViewModel

/**
 * Receives the user chosen in the list. The dialog dismisses itself right after calling it; one
 * that the system restores has lost it, and closes.
 */
class XsShareUserDialogFragment(
    private val mListener: (UserEntity) -> Unit = {}
) : XsBaseBottomDialogFragment<DialogXsShareUserBinding>() {

    // Reading this before initView assigns it throws UninitializedPropertyAccessException.
    private lateinit var viewModel: XsShareUserDialogViewModel
    // Stays null until the first non-empty result, and initData treats null as the signal to build
    // the list.
    private var adapter: MultiTypeAdapter? = null
    override var isHideable: Boolean = false

    // One delegate instance is registered into every rebuilt adapter, so the click listener set in
    // initListener survives rebuilds.
    private val itemDelegate by lazy { ShareUserAdapter() }

    private fun search() {
        // Blank or whitespace-only text does nothing, and the list currently shown stays as it is.
        if (binding.xsShareUserEtContent.text.toString().trim().isNotEmpty()) {
            KeyboardUtils.hideSoftInput(requireActivity())
            // Page 1 with load type 1 makes the coming result rebuild the adapter instead of
            // appending.
            viewModel.setPage(1)
            viewModel.setLoadType(1)
            viewModel.search(binding.xsShareUserEtContent.text.toString().trim())
        }
    }

    override fun initData() {
        viewModel.result().observe(this) {
            showContent()
            // Only a load started by the footer (type 2) stops the footer's load-more indicator.
            if (viewModel.loadType() == 2) {
                binding.xsShareUserListRefreshLayout.finishLoadMore()
            }
            // A negative value shows the error state. Otherwise it is used as the count of items
            // added at the end of users().
            if (it >= 0) {
                if (viewModel.users().size == 0) showEmpty()
                else {
                    // The adapter is rebuilt on first data or when loadType() is 1. Otherwise only the
                    // newly added rows are refreshed.
                    if (adapter == null || viewModel.loadType() == 1) {
                        adapter = MultiTypeAdapter()
                        binding.recyclerView.layoutManager = LinearLayoutManager(context)
                        binding.recyclerView.itemAnimator = null
                        adapter!!.register(UserEntity::class.java, itemDelegate)
                        adapter!!.items = viewModel.users()
                        binding.recyclerView.adapter = adapter
                    } else adapter!!.notifyItemRangeInserted(viewModel.users().size - it, it)
                }
            } else showError()
        }
    }

    /**
     * Uses mode 1 in setLoadType(), while the swipe load-more listener uses 2.
     */
    override fun loadNextPage() {
        showLoading()
        // Although the page advances, load type 1 makes initData rebuild the adapter rather than
        // append rows.
        viewModel.setPage(viewModel.page() + 1)
        viewModel.setLoadType(1)
        viewModel.search(binding.xsShareUserEtContent.text.toString().trim())
    }

    override val contentView: View get() = binding.xsShareUserListRefreshLayout

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogXsShareUserBinding =
        DialogXsShareUserBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialogMasked)
        if (savedInstanceState != null) dismiss()
    }

    override fun initObserver() {
        // Pull-to-refresh is off, so the footer's load-more gesture is the only swipe action on
        // the list.
        binding.xsShareUserListRefreshLayout.setEnableRefresh(false)
        showLoading()
        // Unlike search(), this first query runs even when the trimmed text is empty.
        viewModel.search(binding.xsShareUserEtContent.text.toString().trim())
    }

    override fun initListener() {
        binding.xsShareUserTvSearch.setThrottledClick {
            search()
        }
        binding.xsShareUserEtContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else false
        }
        binding.xsShareUserEtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field resets paging to 1 and calls clearUsers() instead of searching.
                if (s.toString().isEmpty()) {
                    binding.xsShareUserIvContentClear.visibility = View.GONE
                    viewModel.setPage(1)
                    viewModel.setLoadType(1)
                    viewModel.clearUsers()
                } else binding.xsShareUserIvContentClear.visibility = View.VISIBLE
            }
        })
        binding.xsShareUserIvContentClear.setThrottledClick {
            binding.xsShareUserEtContent.setText("")
            viewModel.setPage(1)
            viewModel.setLoadType(1)
            viewModel.clearUsers()
        }

        itemDelegate.setOnItemClickListener { model, _ ->
            mListener(model)
            // The dialog closes right after the callback, so only one user can be picked per
            // showing.
            dismiss()
        }
        binding.xsShareUserListRefreshLayout.setOnLoadMoreListener {
            // Logs at error level each time the footer asks for more.
            Log.e("XsShareUserDialogFragment", "RefreshLayout:OnLoadMoreListener")
            viewModel.setPage(viewModel.page() + 1)
            viewModel.setLoadType(2)
            viewModel.search(binding.xsShareUserEtContent.text.toString().trim())
        }
    }

    override fun initView() {
        // Scoping the view model to this fragment keeps page, load type and users tied to this
        // dialog.
        viewModel = ViewModelProvider(this)[XsShareUserDialogViewModel::class.java]
    }

    /**
     * The dialog takes 70% of the screen height. For example, 2000 gives 1400.
     */
    override val height: Int
        get() = (ScreenUtils.getScreenHeight() * 0.7).toInt()
}
