package extensions

import com.calnonia.model.user.User

/** A valid user here is a loaded ralrivio; a null user or a plain user is not. */
fun User?.isValid(): Boolean = this?.ralrivio == true
