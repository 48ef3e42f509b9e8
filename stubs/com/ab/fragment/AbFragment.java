// Stand-in for andbase's AbFragment: a small working replacement written from this app's calls.
package com.ab.fragment;

import android.app.Fragment;

public class AbFragment extends Fragment {
}
