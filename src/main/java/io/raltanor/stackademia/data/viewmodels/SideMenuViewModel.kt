/*
 * Keeps the user profile, a paper filter and content types as private LiveData for the side menu;
 * the class exposes no members to read or write them.
 */
package io.raltanor.stackademia.data.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.user.User

class SideMenuViewModel : ViewModel() {

    private val userProfile = MutableLiveData<User>()

    private val filters = MutableLiveData<PaperFilter>()

    private val contentTypes = MutableLiveData<ContentTypeModel>()

}
