/*
 * A lazily loaded fragment that shows a vertical list of content items passed in its arguments
 * under "content". initViews hands the same list to both TalkContentAdapter and TalkContentBinder,
 * so clicks resolve against the rows shown. The load and release hooks do nothing.
 */
package app.chat.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.base.BaseLazyFragment
import com.spring.happy.R
import com.spring.happy.bean.TalkRepositoryBean

class ContentFragment : BaseLazyFragment() {

    private val datas: MutableList<TalkRepositoryBean.DatasBean.ContentArrayBean> = ArrayList()
    var recyclerView: RecyclerView? = null
    var adapter: TalkContentAdapter? = null
    override fun getLayoutId() = R.layout.fragment_talk_content

    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        // The fragment must be created with a serializable list under "content". A missing
        // argument makes this non-null cast throw.
        val contentList = arguments?.getSerializable("content") as MutableList<TalkRepositoryBean.DatasBean.ContentArrayBean>
        recyclerView = mRootView.findViewById(R.id.recycler_view)
        val manager = LinearLayoutManager(mContext)
        recyclerView!!.layoutManager = manager
        adapter = TalkContentAdapter(R.layout.item_talk_content, contentList)
        recyclerView!!.adapter = adapter!!
        adapter?.onItemClickListener = TalkContentBinder(contentList)
    }

    override fun onStartLoad() {

    }

    override fun onStopLoad() {

    }

    override fun onReleaseData() {

    }
}
