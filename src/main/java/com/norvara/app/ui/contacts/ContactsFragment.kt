/*
 * Shows the paged contact list and switches it between a normal mode and a selection mode for
 * deleting, restyling both its own views and the host MainActivity2's toolbar. onCreate registers
 * the permission launcher, the back callback and the lifecycle observers. onCreateView inflates
 * the binding that onViewCreated and setSelectionMode later use, so neither may run before it.
 * onViewCreated builds the divider and the adapter, feeds the adapter from viewModel.contacts and
 * observes the view model's LiveData. The add and delete buttons belong to the activity and reach
 * this fragment only through attachButtons, so every use of them is null-guarded.
 */
package com.norvara.app.ui.contacts

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import contacts.AddButtonPromptRunnable
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norvara.app.R
import com.norvara.app.ui.MainActivity2
import app.contacts.ContactAdapter
import app.contacts.ContactsFragmentCallbacks
import app.contacts.ContactsFragmentClickListener
import app.contacts.ContactsFragmentLambda
import contacts.ContactsFragmentObserver
import app.contacts.ContactsViewModel
import app.ui.binding.ExpandableBindingBase
import androidx.activity.result.contract.ActivityResultContracts
import contacts.SelectionBackCallback
import observers.EventObserver
import kotlinx.coroutines.launch
import app.ui.handlers.LifecycleViewBinder
import observers.ValueObserver
import settings.SettingsHelper
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.ViewModelProvider
import app.factory.ComponentFactory

class ContactsFragment : Fragment() {
    // The property stays private; getViewModel() below hands it to the Java callbacks.
    @get:JvmName("viewModelProperty")
    private val viewModel: ContactsViewModel by viewModels()
    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ExpandableBindingBase
    /**
     * Despite the name, this launches a runtime-permission request: the String is the permission,
     * and the result goes to ContactsFragmentCallbacks.
     */
    lateinit var pickContactLauncher: ActivityResultLauncher<String>
    /**
     * Created in onViewCreated and replaced each time the view is recreated.
     */
    lateinit var adapter: ContactAdapter
    /**
     * Null until attachButtons supplies it, and again after attachButtons(null, null).
     */
    private var fab: FloatingActionButton? = null
    private var deleteButton: TextView? = null
    /**
     * setSelectionMode enables this only while selection mode is on; otherwise back presses pass
     * to the dispatcher's other handlers.
     */
    private var backCallback: SelectionBackCallback? = null

    /** The screen's view model, for the Java callbacks. */
    fun getViewModel(): ContactsViewModel = viewModel

    /** View models of this screen come from the app's factory, which hands them the DAO. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ComponentFactory(11, this).invoke() as ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ContactsFragmentObserver(this))

        // Registering in onCreate meets the Activity Result rule that launchers be registered
        // before the fragment is started.
        val pickNumber =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), ContactsFragmentCallbacks(this))
        pickContactLauncher = pickNumber
        backCallback = SelectionBackCallback(this)
        // Passing this as the owner makes the callback active only while the fragment is at least
        // STARTED, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)
        // The fragment must be hosted by MainActivity2; any other activity makes this cast throw.
        val activity = requireActivity() as MainActivity2
        lifecycle.addObserver(LifecycleViewBinder(activity, ContactsFragmentClickListener(this, 1), 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.contacts_fragment,container,false)
        binding.vm = viewModel
        // Using the view's lifecycle stops binding updates when the view is destroyed, even if the
        // fragment itself is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val colors = requireContext().resources.getIntArray(R.array.contact_icon_colors)
        // The tag holds the select-all state, with 0 meaning unchecked; setSelectionMode(false)
        // resets it to the same value.
        binding.selectAllText.tag = 0
        binding.selectAllText.setOnClickListener(ContactsFragmentClickListener(this, 0))
        val verticalSpacingDecoration = MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)

        verticalSpacingDecoration.dividerInsetEnd = resources.getDimensionPixelSize(R.dimen.contact_item_margin)
        // Makes the divider start after the icon column plus a margin on each side. For example, a
        // 24 px icon and a 16 px margin give an inset of 24 + 2·16 = 56 px.
        verticalSpacingDecoration.dividerInsetStart = resources.getDimensionPixelSize(R.dimen.toolbar_icon_size) + 2 * verticalSpacingDecoration.dividerInsetEnd

        verticalSpacingDecoration.dividerColor = ContextCompat.getColor(requireContext(), R.color.light_black_3e)
        verticalSpacingDecoration.dividerThickness = resources.getDimensionPixelSize(R.dimen.contact_divider_height)
        binding.recyclerView.addItemDecoration(verticalSpacingDecoration)
        // The list's own size does not follow adapter content changes, so RecyclerView can skip a
        // relayout on each update.
        binding.recyclerView.setHasFixedSize(true)

        // The sound mode is read once here, so a later change is seen only when the view and its
        // adapter are created again.
        adapter = ContactAdapter(viewModel, SettingsHelper.getSoundMode(requireContext()))
        adapter.addLoadStateListener { ContactsFragmentLambda(this, 1).invoke(it) }
        binding.recyclerView.adapter = adapter
        observeData()
        binding.recyclerView.scrollToPosition(0)

        // collectLatest cancels the previous submitData as soon as a new PagingData arrives, so
        // only the newest generation is shown.
        lifecycleScope.launch { viewModel.contacts.collectLatest { adapter.submitData(it) } }

        // The prompt is posted to run 700 ms later, and only while "tapTargetPrompt2" is not true
        // in "config".
        if(!requireContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("tapTargetPrompt2", false)) {
            binding.root.postDelayed(AddButtonPromptRunnable(this), 700)
        }
    }

    private fun observeData() {
        // All three observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed and are not doubled when it is recreated.
        viewModel.items.observe(viewLifecycleOwner, EventObserver(ContactsFragmentLambda(this, 3)))
        viewModel.status.observe(viewLifecycleOwner, EventObserver(ContactsFragmentLambda(this, 4)))
        viewModel.event.observe(viewLifecycleOwner, ValueObserver(ContactsFragmentLambda(this, 5)))
    }

    /**
     * Both directions clear the selection and reset the count to 0, so each selection session
     * starts empty. The method needs the binding and a MainActivity2 host.
     */
    fun setSelectionMode(selectionMode: Boolean) {
       Log.d("ab95120","b: $selectionMode")
        viewModel.selectedItems.clear()
        viewModel.selectedCount.value = 0
        viewModel.selectionMode=selectionMode
        backCallback?.let {
            it.isEnabled=selectionMode
        }
        if(selectionMode){
            fab?.visibility=View.GONE
            // The bottom margin below, equal to the button's height, keeps the delete button from
            // covering the last rows; it is set only when a delete button is attached.
            binding.expandableLayout.setExpanded(true)
            deleteButton?.let {
                it.visibility=View.VISIBLE
                it.text=getString(R.string.delete)
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_delete, 0, 0)
                it.setPadding(0, resources.getDimensionPixelSize(R.dimen.btn_submit_padding), 0, 0)
                (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = resources.getDimensionPixelSize(R.dimen.btn_submit_height)
            }
        }
        else{
            // Leaving selection mode puts the select-all icon and tag back to the unchecked state
            // set in onViewCreated, and drops the list's bottom margin to 0.
            binding.selectAllText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.unchecked), null, null, null)
            binding.selectAllText.tag = 0
            deleteButton?.visibility=View.GONE
            (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
            fab?.visibility=View.VISIBLE
            viewModel.response(false, ContactsFragmentLambda(this, 6))

        }


        val activity = requireActivity() as MainActivity2
        if (selectionMode) {
            // In selection mode, the title reads Delete, the subtitle count starts at "0" and the
            // nav icon becomes an arrow tagged "delete". INVISIBLE keeps the space of the status
            // and menu icons in the toolbar layout.
            activity.binding.txtTitle.text = activity.getString(R.string.delete)
            activity.subtitle = activity.getString(R.string.contacts_count_placeholder, "0")
            activity.binding.imgNav.apply {
                setImageResource(R.drawable.ic_arrow)
                tag = "delete"
            }
            activity.binding.imgStatus.visibility = View.INVISIBLE
            activity.binding.menuIcon.visibility = View.INVISIBLE

        } else {
            activity.binding.txtTitle.text = activity.getString(R.string.app_name)
            // The normal subtitle takes the count from the activity's own view model, and setting
            // the tag to null clears the "delete" marker.
            activity.subtitle = activity.getString(R.string.contacts_count_placeholder, activity.viewModel.count.value?.toString())
            activity.binding.imgNav.apply {
                setImageResource(R.drawable.ic_menu)
                tag = null
            }
            activity.binding.imgStatus.visibility = View.VISIBLE
            activity.binding.menuIcon.visibility = View.VISIBLE
        }

    }

    /** Takes the activity's add button and bottom button while started; null, null gives them back. */
    fun attachButtons(fab: FloatingActionButton?, deleteButton: TextView?) {
        this.fab = fab
        this.deleteButton = deleteButton
    }

    fun highlightChecked(text: TextView) {
        // compoundDrawables is ordered left, top, right, bottom, so this keeps the top icon, puts
        // the checked mark at the bottom and clears the sides. The text must already have a top
        // drawable, because it is dereferenced below.
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, text.compoundDrawables[1], null, ContextCompat.getDrawable(requireContext(), R.drawable.checked))
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
        // MULTIPLY tints the top icon by its own colors with orange, matching the text color set
        // above.
        text.compoundDrawables[1].setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(text.context, R.color.orange), PorterDuff.Mode.MULTIPLY))
    }

}

/** MainActivity2's subtitle under the property name this screen assigns; setting hands on to setSubtitle. */
private var MainActivity2.subtitle: String
    get() = binding.txtSubTitle.text.toString()
    set(value) = setSubtitle(value)
